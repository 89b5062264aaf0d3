package no.dravanor.loyaltyapp.components.referfriend;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

/**
 * Presenter for ReferFriendView; every outcome is reported back through that view.
 */
public interface ReferFriendPresenter extends MvpPresenter<ReferFriendView> {

    /**
     * start point
     */
    void start();

    /**
     * sign out action
     */
    void signOut();

    /**
     * Share event complete
     */
    void onShareComplete();

    /**
     * Invite clicked
     */
    void onInviteClicked();

    /**
     * show the link
     */
    void showLink();
}
