/*
 * Provides an InterestsPresenter for injection by combining an InterestsRepository, an
 * InterestsUpdater and the EventBus through RegistrationModule.createSessionController. The
 * factory is made through create(...) and holds only providers. It resolves all three at each
 * get(), in repository, updater, bus order, before the module call. A null presenter from the
 * module is turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;

import org.greenrobot.eventbus.EventBus;

public final class SessionControllerFactory implements Factory {
    private final RegistrationModule module;
    private final Provider<InterestsRepository> interestsRepositoryProvider;
    private final Provider<InterestsUpdater> interestsUpdaterProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * Constructor order matches create(...) and the module method: repository, updater, then bus;
     * the asserts guard against null providers only when assertions are enabled.
     */
    public SessionControllerFactory(RegistrationModule module, Provider<InterestsRepository> interestsRepositoryProvider, Provider<InterestsUpdater> interestsUpdaterProvider,
                                    Provider<EventBus> eventBusProvider) {
        assert module != null;
        this.module = module;
        assert interestsRepositoryProvider != null;
        this.interestsRepositoryProvider = interestsRepositoryProvider;
        assert interestsUpdaterProvider != null;
        this.interestsUpdaterProvider = interestsUpdaterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<InterestsPresenter> create(RegistrationModule module, Provider<InterestsRepository> interestsRepositoryProvider, Provider<InterestsUpdater> interestsUpdaterProvider, Provider<EventBus> eventBusProvider) {
        return new SessionControllerFactory(module, interestsRepositoryProvider, interestsUpdaterProvider, eventBusProvider);
    }

    /**
     * Java evaluates the arguments left to right, so if any provider throws while resolving, the
     * module is never called and the exception propagates from get() unchanged.
     */
    public InterestsPresenter provideSessionController() {
        return Preconditions.checkNotNull(module.createSessionController(
                interestsRepositoryProvider.get(),
                interestsUpdaterProvider.get(),
                eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideSessionController();
    }
}
