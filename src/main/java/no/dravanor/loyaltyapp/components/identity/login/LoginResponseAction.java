package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;

import retrofit2.Response;

/**
 * Forwards each item of the authentication stream to handleAuthResponse. The cast assumes every
 * item is a Response<AuthenticationRRO>.
 */
final class LoginResponseAction implements rx.b.b_2 {
    private final LoginPresenterBase presenter;

    private LoginResponseAction(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(LoginPresenterBase presenter) {
        return new LoginResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleAuthResponse((Response<AuthenticationRRO>) o);
    }
}
