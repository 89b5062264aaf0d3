/*
 * Callback for SmsCodeRequestPresenter: success, an error with its cause, or a cancelled token
 * renewal.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

public interface ProfileLoadView {

    void onSuccess();
    void onError(Throwable error);
    void onCancelled();

}
