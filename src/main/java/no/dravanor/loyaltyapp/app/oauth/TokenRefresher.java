/*
 * Runs the refresh flow for the Authenticator contract. register reads the refresh token from
 * IdentityManager, sends it with the current user agent through RefreshTokenApi, and hands the
 * reply to onResponse. The request runs on the IO scheduler and its result is observed on the
 * Android main thread. The one exception is the early no-token onCancel, which runs synchronously
 * on the caller's thread.
 */
package no.dravanor.loyaltyapp.app.oauth;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

import retrofit2.HttpException;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Renews the login with the stored refresh token and stores the new pair. A refused token (or none
 * stored) ends the session: the listener gets onCancel. Other failures arrive as onError.
 */
public class TokenRefresher implements Authenticator {
    private final RefreshTokenApi api;
    private final IdentityManager identityManager;
    private final UserAgentProvider userAgentProvider;

    public TokenRefresher(RefreshTokenApi api, IdentityManager identityManager, UserAgentProvider userAgentProvider) {
        this.api = api;
        this.identityManager = identityManager;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public void register(Listener listener) {
        String refreshToken = identityManager.getToken();
        if (refreshToken == null) {
            listener.onCancel();
            return;
        }
        // Transport failures go straight to listener.onError, while every HTTP status comes back
        // as a Response for onResponse to sort.
        api.refreshToken(userAgentProvider.getUserAgent(), new RefreshTokenBodyRRO(refreshToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(response, listener), listener::onError);
    }

    private void onResponse(Response<AuthenticationRRO> response, Listener listener) {
        if (response.isSuccessful() && response.body() != null) {
            // Both tokens are saved before onSuccess, so code that the listener runs already finds
            // them in identityManager.
            identityManager.saveSession(response.body().accessToken, response.body().refreshToken);
            listener.onSuccess();
        } else if (response.code() == 400 || response.code() == 401) {
            listener.onCancel();
        } else {
            // Reached for every other status, including a 2xx reply whose body is null.
            listener.onError(new HttpException(response));
        }
    }
}
