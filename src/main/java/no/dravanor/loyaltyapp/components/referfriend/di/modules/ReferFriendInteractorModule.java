/*
 * Stateless providers that turn the ReferFriendComponent's settings into the interactor and the
 * share-link presenter; the interactor also receives the manager. Each call constructs a new
 * instance.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractorImpl;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkPresenter;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkPresenterImpl;

public class ReferFriendInteractorModule {
    public ReferFriendInteractor provideInteractor(ReferFriendManager manager, ReferFriendComponent component) {
        // Only getInteractorSettings is read from the component; the component itself is not
        // handed on.
        return new ReferFriendInteractorImpl(manager, component.getInteractorSettings());
    }

    public ShareLinkPresenter provideShareLink(ReferFriendComponent component) {
        return new ShareLinkPresenterImpl(component.getShareLinkSettings());
    }
}
