/*
 * Sends a phone number and verification token for the logged-in user to the backend and reports
 * the outcome to a VerificationView. sendToken runs the request on the io scheduler and delivers
 * results on the Android main thread. The Rx callbacks and the renewal listener reach the private
 * processResponse and reportError through the static handleResponse and reportErrorTo helpers. A
 * renewal ends by calling sendToken again with the same msisdn, token and callback. Apart from the
 * three injected collaborators, no state is kept between calls.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Send msisdn and verification token to be verified by backend. Calls back onSuccess if all
 * went fine. If the access token has expired (HTTP 460), it gets renewed and the token is sent
 * again.
 */
public final class MsisdnTokenPresenter {
    private final IdentityClient identityApi;
    private final IdentityManager authenticator;
    private final Authenticator refreshTokenDelegate;

    public MsisdnTokenPresenter(IdentityClient identityManager,
                                IdentityManager authenticator,
                                Authenticator refreshTokenDelegate) {
        this.identityApi = identityManager;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    private void reportError(Throwable e, VerificationView callback) {
        callback.onError(e);
    }

    /**
     * Static entry point that lets the anonymous Rx and listener callbacks reach the private
     * reportError.
     */
    public static final void reportErrorTo(MsisdnTokenPresenter presenter, Throwable error,
                                    VerificationView callback) {
        presenter.reportError(error, callback);
    }

    public static final void handleResponse(MsisdnTokenPresenter presenter, Response<Void> success,
                                            String msisdn, String token,
                                            VerificationView callback) {
        presenter.processResponse(success, msisdn, token, callback);
    }

    /**
     * Example: a 204 calls onSuccess, a 460 starts a token refresh, and a 400 reaches onError as
     * an HttpException wrapping that response.
     */
    private void processResponse(Response<Void> response, String msisdn, String token,
                                 VerificationView callback) {
        /* isSuccessful() evaluates to true if HTTP code is within range of 200-300 */
        if (response.isSuccessful()) {
            callback.onSuccess();
        } else if (response.code() == 460) {
            retryWithRefresh(msisdn, token, callback);
        } else {
            reportError(new HttpException(response), callback);
        }
    }

    /**
     * Each 460 registers a new listener, so if the resent request gets 460 again another refresh
     * follows, and nothing here limits how many. A failed renewal goes to onError and a cancelled
     * one to onCancelled.
     */
    private void retryWithRefresh(final String msisdn, final String token,
                                  final VerificationView callback) {
        refreshTokenDelegate.register(new Authenticator.Listener() {

            @Override
            public void onSuccess() {
                sendToken(msisdn, token, callback);
            }

            @Override
            public void onError(Throwable e) {
                reportErrorTo(MsisdnTokenPresenter.this, e, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancelled();
            }
        });
    }

    public final void sendToken(final String msisdn, final String token,
                                final VerificationView callback) {

        // When nobody is logged in, no request is sent and the callback is never called.
        if (authenticator.isLoggedIn()) {
            identityApi.verifyMsisdn(authenticator.getUserName(), msisdn, token)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object success) {
                            handleResponse(MsisdnTokenPresenter.this, (Response<Void>) success,
                                    msisdn, token, callback);
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object error) {
                            reportErrorTo(MsisdnTokenPresenter.this, (Throwable) error, callback);
                        }
                    });
        }
    }
}
