/*
 * View contract for the Msisdn verification screen. It covers dialogs, a CountryPattern list with
 * a preselected default, display states through VerifyMsisdnView, and callbacks for retry, submit,
 * cancel and code resend.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryPattern;

public interface VerifyMsisdnScreen extends MvpView {
    void showDialog(String title, String message);
    void showMsisdnList(List<CountryPattern> countryPatterns, CountryPattern defaultPattern);
    void showViewState(VerifyMsisdnView viewState);

    void showContent();
    void showLoading();
    void hideLoading();

    void onRetry();
    void onSubmit();
    void onCancel();
    void onResendCode();
}
