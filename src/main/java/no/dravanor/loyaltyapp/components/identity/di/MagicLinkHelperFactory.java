/*
 * Supplies a MagicLinkStepPresenter. Each get call resolves the event bus and passes it to
 * IdentityModule.provideMagicLinkHelper, which constructs a new presenter every time.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStepPresenter;

public final class MagicLinkHelperFactory implements Factory<MagicLinkStepPresenter> {
    private final IdentityModule module;

    private final Provider<EventBus> eventBusProvider;

    public MagicLinkHelperFactory(
            IdentityModule module, Provider<EventBus> eventBusProvider) {
        // These checks take effect only when the runtime enables assertions.
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public MagicLinkStepPresenter get() {
        return provideMagicLinkHelper();
    }

    public static Factory<MagicLinkStepPresenter> create(
            IdentityModule module, Provider<EventBus> eventBusProvider) {
        return new MagicLinkHelperFactory(module, eventBusProvider);
    }

    /**
     * There is no caching: each call yields a new presenter, even when the provider returns the
     * same bus.
     */
    public MagicLinkStepPresenter provideMagicLinkHelper() {
        MagicLinkStepPresenter result = module.provideMagicLinkHelper(eventBusProvider.get());
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
