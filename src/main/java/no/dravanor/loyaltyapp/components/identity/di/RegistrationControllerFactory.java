/*
 * Provides an InterestsPresenterContract for injection, built by
 * RegistrationModule.createRegistrationController from the greenrobot EventBus that its provider
 * yields. Each get() calls the provider and the module again, with no caching in this class.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;

import org.greenrobot.eventbus.EventBus;

public final class RegistrationControllerFactory implements Factory {
    private final RegistrationModule module;
    private final Provider<EventBus> eventBusProvider;

    public RegistrationControllerFactory(RegistrationModule module, Provider<EventBus> eventBusProvider) {
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<InterestsPresenterContract> create(RegistrationModule module, Provider<EventBus> eventBusProvider) {
        return new RegistrationControllerFactory(module, eventBusProvider);
    }

    /**
     * Preconditions.checkNotNull returns its argument unchanged when it is not null and otherwise
     * throws a NullPointerException with the message, so a module that returns null fails here
     * rather than at first use.
     */
    public InterestsPresenterContract provideRegistrationController() {
        return Preconditions.checkNotNull(module.createRegistrationController(
                eventBusProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideRegistrationController();
    }
}
