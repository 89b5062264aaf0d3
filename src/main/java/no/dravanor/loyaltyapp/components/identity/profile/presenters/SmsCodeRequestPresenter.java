/*
 * For the logged-in user, asks the backend to text a verification code to a phone number and
 * reports the outcome to a ProfileLoadView. requestCode runs the call on the io scheduler and
 * observes it on the Android main thread. Responses go through the static handleResponse into
 * processResponse, and errors go through reportErrorTo. A 2xx status calls onSuccess, while HTTP
 * 460 renews the token through the Authenticator and then calls requestCode again with the same
 * number. Any other status reaches onError as an HttpException.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Asks the backend to send a verification SMS to the given msisdn. If the result is
 * positive, onSuccess is called back. If the access token has expired (HTTP 460), it gets
 * renewed and the request is sent again.
 */
public final class SmsCodeRequestPresenter {
    private final IdentityClient identityApi;
    private final IdentityManager authenticator;
    private final Authenticator refreshTokenDelegate;

    public SmsCodeRequestPresenter(IdentityClient identityManager,
                                   IdentityManager authenticator,
                                   Authenticator refreshTokenDelegate) {

        this.identityApi = identityManager;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    private void reportError(Throwable e, ProfileLoadView callback) {
        callback.onError(e);
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private reportError.
     */
    public static final void reportErrorTo(SmsCodeRequestPresenter presenter, Throwable e,
                                           ProfileLoadView callback) {
        presenter.reportError(e, callback);
    }

    public static final void handleResponse(SmsCodeRequestPresenter presenter, Response<Void> success,
                                            String msisdn, ProfileLoadView callback) {
        presenter.processResponse(success, msisdn, callback);
    }

    /**
     * Example: a 200 gives onSuccess, a 460 gives a token refresh and a resend, and a 500 gives
     * onError with an HttpException holding that response.
     */
    private void processResponse(Response<Void> success, final String msisdn, ProfileLoadView callback) {
        /* isSuccessful() evaluates to true if HTTP code is within range of 200-300 */
        if (success.isSuccessful()) {
            callback.onSuccess();
        } else if (success.code() == 460) {
            retryWithRefresh(msisdn, callback);
        } else {
            reportError(new HttpException(success), callback);
        }
    }

    /**
     * A failed renewal reaches onError and a cancelled one reaches onCancelled. A resent request
     * that gets 460 again triggers another refresh, and nothing here limits how many.
     */
    private void retryWithRefresh(final String msisdn, final ProfileLoadView callback) {
        refreshTokenDelegate.register(new Authenticator.Listener() {

            @Override
            public void onSuccess() {
                requestCode(msisdn, callback);
            }

            @Override
            public void onError(Throwable e) {
                reportErrorTo(SmsCodeRequestPresenter.this, e, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancelled();
            }
        });
    }

    public final void requestCode(final String msisdn, final ProfileLoadView callback) {
        // Without a logged-in user nothing is sent and the callback is never called.
        if (authenticator.isLoggedIn()) {
            identityApi.sendVerificationSms(authenticator.getUserName(), msisdn)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object success) {
                        handleResponse(SmsCodeRequestPresenter.this, (Response<Void>) success,
                                msisdn, callback);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object error) {
                        // Errors raised in the Rx chain go to onError as they are, without being
                        // wrapped in an HttpException.
                        reportErrorTo(SmsCodeRequestPresenter.this, (Throwable) error, callback);
                    }
                });
        }
    }
}
