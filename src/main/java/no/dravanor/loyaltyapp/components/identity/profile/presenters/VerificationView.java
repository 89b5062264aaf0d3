/*
 * Callback for MsisdnTokenPresenter: success, an error with its cause, or a cancelled token
 * renewal.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

public interface VerificationView {

    void onSuccess();
    void onError(Throwable error);
    void onCancelled();

}
