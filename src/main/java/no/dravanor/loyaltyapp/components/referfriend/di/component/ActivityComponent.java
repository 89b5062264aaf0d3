package no.dravanor.loyaltyapp.components.referfriend.di.component;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivity;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendPresenter;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkFragment;
import no.dravanor.loyaltyapp.components.referfriend.sharelink.ShareLinkPresenter;

/**
 * Per-activity injection entry point. getView returns the ReferFriendPresenter, not a view, and
 * getShareLinkPresenter returns the share-link presenter.
 */
public interface ActivityComponent {

    /**
     * Inject into the activity
     *
     * @param referFriendActivity The {@link ReferFriendActivity}
     */
    void injectActivity(ReferFriendActivity referFriendActivity);

    /**
     * Inject into the ShareLinkFragment
     *
     * @param shareLinkFragment The {@link ShareLinkFragment}
     */
    void injectShareLinkFragment(ShareLinkFragment shareLinkFragment);

    /**
     * @return The {@link ShareLinkPresenter}
     */
    ShareLinkPresenter getShareLinkPresenter();

    /**
     * @return The {@link ReferFriendPresenter}
     */
    ReferFriendPresenter getView();
}
