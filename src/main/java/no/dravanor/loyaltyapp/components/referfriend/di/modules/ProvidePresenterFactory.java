/*
 * Creates the ReferFriendPresenter, the node in this set with the most inputs. Each get() pulls an
 * interactor, the component, a ConsentStore and an AuthCallback from four providers and gives them
 * to ReferFriendActivityModule.providePresenter. The module builds a ReferFriendPresenterImpl and
 * also reads three settings objects off the component. No provider result is cached here. If the
 * providers are this package's unscoped factories, one get() rebuilds the interactor, manager, API
 * and HTTP client chain below it.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.referfriend.ConsentStore;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendPresenter;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<ReferFriendPresenter> {
    private final ReferFriendActivityModule module;
    /**
     * Each of the four providers is read exactly once per providePresenter call.
     */
    private final Provider<ReferFriendInteractor> interactorProvider;
    private final Provider<ReferFriendComponent> componentProvider;
    private final Provider<ConsentStore> friendDataProvider;
    private final Provider<AuthCallback> identityProvider;
    private static final boolean assertionsOff;

    public ProvidePresenterFactory(
            ReferFriendActivityModule module,
            Provider<ReferFriendInteractor> interactorProvider,
            Provider<ReferFriendComponent> componentProvider,
            Provider<ConsentStore> friendDataProvider,
            Provider<AuthCallback> identityProvider) {
        // None of these five checks can fire, since assertionsOff is set true in the static
        // block. A null provider is kept and fails with a NullPointerException when get() reaches
        // it.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && interactorProvider == null) {
            throw new AssertionError();
        }
        this.interactorProvider = interactorProvider;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!assertionsOff && friendDataProvider == null) {
            throw new AssertionError();
        }
        this.friendDataProvider = friendDataProvider;
        if (!assertionsOff && identityProvider == null) {
            throw new AssertionError();
        }
        this.identityProvider = identityProvider;
    }

    @Override
    public ReferFriendPresenter get() {
        return providePresenter();
    }

    public ReferFriendPresenter providePresenter() {
        // Arguments resolve in the order interactor, component, consent store, identity. The
        // module then calls getSettings, getPresenterSettings and getShareLinkSettings on that
        // same component instance.
        return Preconditions.checkNotNull(
                module.providePresenter(
                        interactorProvider.get(),
                        componentProvider.get(),
                        friendDataProvider.get(),
                        identityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReferFriendPresenter> create(
            ReferFriendActivityModule module,
            Provider<ReferFriendInteractor> interactorProvider,
            Provider<ReferFriendComponent> componentProvider,
            Provider<ConsentStore> friendDataProvider,
            Provider<AuthCallback> identityProvider) {
        // Arguments are passed in the order the constructor declares them.
        return new ProvidePresenterFactory(
                module,
                interactorProvider,
                componentProvider,
                friendDataProvider,
                identityProvider);
    }

    static {
        assertionsOff = true;
    }
}
