/*
 * Contract between the profile screen and its presenter: the screen attaches as a ProfileHostView
 * and passes on its lifecycle, refresh, login, logout, membership, guest and token retry events
 * through these calls.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

/**
 * What the profile screen asks of its presenter.
 */
public interface ProfileStateMachine extends MvpPresenter<ProfileHostView> {
    void loadProfile();

    void resume();

    void logout();

    void requestEndMembership();

    void endMembership();

    void performGuestAction();

    void onHidden();

    void onRefresh();

    void retryTokens();

    void onLoginRequested();

    void onContentReady();
}
