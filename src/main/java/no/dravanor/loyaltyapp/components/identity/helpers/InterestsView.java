/*
 * Callbacks the presenter drives. showAvailableInterests must come before showSelectedInterests,
 * since the fragment builds its adapter in the first and uses it in the second.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface InterestsView extends MvpView {
    void hideLoading();

    void onProfileUpdated();

    void showAvailableInterests(List<InterestOption> list);

    void showError(Throwable th);

    void showInvalidInterests();

    void showLoading();

    void showSelectedInterests(List<InterestOption> list);

    void onSessionExpired();
}
