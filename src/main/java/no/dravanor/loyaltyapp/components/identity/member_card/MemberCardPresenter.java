/*
 * Presenter contract for the member card screen: resume handling, card loading and the login
 * click, all bound to MemberCardView.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public interface MemberCardPresenter extends MvpPresenter<MemberCardView> {
    void onResume();

    void loadMemberCard();

    void onLoginClicked();
}
