/*
 * Lists the calls the presenter makes on the member card screen. showContent and showGuestView
 * switch between the two states, and the remaining show methods fill the content state.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import java.util.Date;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

public interface MemberCardQrCodeView extends MvpView {

    /**
     * The int passed here is the value encoded into the QR code.
     */
    void showQrCode(int qrCode);

    void showEmail(String email);

    void showMemberDetails(String name, int memberId);

    void showBirthday(Date birthday);

    void showMsisdn(AccountDetails msisdn);

    void showContent();

    void showGuestView();

    void navigateToGuestAuthentication();
}
