/*
 * Supplies the ShareLinkPresenter. It fetches the ReferFriendComponent and lets
 * ReferFriendInteractorModule wrap the component's share-link settings in a new
 * ShareLinkPresenterImpl. Only the settings object reaches the presenter; the component itself is
 * not handed on. Each get() yields a new presenter instance.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideShareLinkFactory implements Factory<ShareLinkPresenter> {
    /**
     * Same module type that builds the interactor. It has no fields, so one instance can back both
     * factories.
     */
    private final ReferFriendInteractorModule module;
    private final Provider<ReferFriendComponent> componentProvider;
    private static final boolean assertionsOff;

    public ProvideShareLinkFactory(ReferFriendInteractorModule module, Provider<ReferFriendComponent> componentProvider) {
        // Inert checks: assertionsOff is always true here. A null argument surfaces as a
        // NullPointerException on get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    @Override
    public ShareLinkPresenter get() {
        return provideShareLink();
    }

    public ShareLinkPresenter provideShareLink() {
        // getShareLinkSettings is also read by ReferFriendActivityModule for the main presenter.
        // Both presenters see the same settings object only if the component returns the same
        // instance each time.
        return Preconditions.checkNotNull(
                module.provideShareLink(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareLinkPresenter> create(
            ReferFriendInteractorModule module, Provider<ReferFriendComponent> componentProvider) {
        return new ProvideShareLinkFactory(module, componentProvider);
    }

    static {
        assertionsOff = true;
    }
}
