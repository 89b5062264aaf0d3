/*
 * Supplies a MagicLinkSecondPresenter. Each get resolves the event bus, the magic link contract
 * and the enqueued magic link storage, then passes them to
 * IdentityModule.provideMagicLinkInteractor, which constructs the presenter from all three. The
 * factory keeps only providers, never resolved values. Dependencies are therefore looked up anew
 * on every call, and each call yields a new presenter.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;

public final class MagicLinkInteractorFactory implements Factory<MagicLinkSecondPresenter> {
    private final IdentityModule module;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Provides the MagicLinkContract that the presenter receives as its second argument.
     */
    private final Provider<MagicLinkContract> loginTokenSourceProvider;

    /**
     * Provides the storage that the presenter receives last. MagicLinkPresenterFactory asks for
     * the same storage type.
     */
    private final Provider<EnqueuedMagicLinkStorage> magicLinkSourceProvider;

    public MagicLinkInteractorFactory(
            IdentityModule module,
            Provider<EventBus> eventBusProvider,
            Provider<MagicLinkContract> loginTokenSourceProvider,
            Provider<EnqueuedMagicLinkStorage> magicLinkSourceProvider) {
        // Null checks here run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert loginTokenSourceProvider != null;
        this.loginTokenSourceProvider = loginTokenSourceProvider;
        assert magicLinkSourceProvider != null;
        this.magicLinkSourceProvider = magicLinkSourceProvider;
    }

    @Override
    public MagicLinkSecondPresenter get() {
        return provideMagicLinkInteractor();
    }

    public static Factory<MagicLinkSecondPresenter> create(
            IdentityModule module,
            Provider<EventBus> eventBusProvider,
            Provider<MagicLinkContract> loginTokenSourceProvider,
            Provider<EnqueuedMagicLinkStorage> magicLinkSourceProvider) {
        return new MagicLinkInteractorFactory(
                module, eventBusProvider, loginTokenSourceProvider, magicLinkSourceProvider);
    }

    public MagicLinkSecondPresenter provideMagicLinkInteractor() {
        // The provider order follows the module method's parameters: bus, then contract, then
        // storage.
        MagicLinkSecondPresenter result =
                module.provideMagicLinkInteractor(
                        eventBusProvider.get(),
                        loginTokenSourceProvider.get(),
                        magicLinkSourceProvider.get());
        // A null presenter is rejected with NullPointerException.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
