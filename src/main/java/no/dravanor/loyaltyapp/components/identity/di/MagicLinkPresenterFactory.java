/*
 * Supplies a MagicLinkEmailPresenter. Each get call resolves the login flow, the LoginConfig, the
 * enqueued magic link storage and the event bus, and passes them to
 * IdentityModule.provideMagicLinkPresenter. The module does not hand the config itself to the
 * presenter; it passes only the analytics read from it. Nothing is cached, so each call builds a
 * new presenter.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;

public final class MagicLinkPresenterFactory implements Factory<MagicLinkEmailPresenter> {
    private final IdentityModule module;

    private final Provider<LoginFlow> loginViewProvider;

    /**
     * Only the config's getAnalytics result reaches the presenter.
     */
    private final Provider<LoginConfig> identityComponentProvider;

    /**
     * Same storage type that MagicLinkInteractorFactory feeds to the second magic link presenter.
     */
    private final Provider<EnqueuedMagicLinkStorage> magicLinkViewProvider;

    private final Provider<EventBus> eventBusProvider;

    public MagicLinkPresenterFactory(
            IdentityModule module,
            Provider<LoginFlow> loginViewProvider,
            Provider<LoginConfig> identityComponentProvider,
            Provider<EnqueuedMagicLinkStorage> magicLinkViewProvider,
            Provider<EventBus> eventBusProvider) {
        // These asserts take effect only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert loginViewProvider != null;
        this.loginViewProvider = loginViewProvider;
        assert identityComponentProvider != null;
        this.identityComponentProvider = identityComponentProvider;
        assert magicLinkViewProvider != null;
        this.magicLinkViewProvider = magicLinkViewProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public MagicLinkEmailPresenter get() {
        return provideMagicLinkPresenter();
    }

    public static Factory<MagicLinkEmailPresenter> create(
            IdentityModule module,
            Provider<LoginFlow> loginViewProvider,
            Provider<LoginConfig> identityComponentProvider,
            Provider<EnqueuedMagicLinkStorage> magicLinkViewProvider,
            Provider<EventBus> eventBusProvider) {
        return new MagicLinkPresenterFactory(
                module,
                loginViewProvider,
                identityComponentProvider,
                magicLinkViewProvider,
                eventBusProvider);
    }

    public MagicLinkEmailPresenter provideMagicLinkPresenter() {
        // Each provider is called once per get, in the module method's order: view, config,
        // storage, bus.
        MagicLinkEmailPresenter result =
                module.provideMagicLinkPresenter(
                        loginViewProvider.get(),
                        identityComponentProvider.get(),
                        magicLinkViewProvider.get(),
                        eventBusProvider.get());
        // A null presenter fails here with NullPointerException.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
