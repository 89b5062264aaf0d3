/*
 * Display actions the presenters call. MemberCardActivity implements each one by toggling
 * containers, setting text or icons, or signalling a login through its callback.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import java.util.Date;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

public interface MemberCardView extends MvpView {
    /**
     * BaseMemberCardPresenter passes the identity store's session id here.
     */
    void showEmail(String email);

    void showBirthday(Date date);

    void showPhone(AccountDetails details);

    void showName(String name);

    void showMemberCard();

    void showGuestState();

    void navigateToLogin();
}
