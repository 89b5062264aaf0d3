/*
 * onNext callback used by LoginPresenterBase.subscribe: casts each emitted item to an
 * authentication Response and hands it to handleAuthResponse; any other item type fails the cast.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;

import retrofit2.Response;

final class LoginResponseAction implements rx.functions.Action1 {
    private final LoginPresenterBase presenter;

    private LoginResponseAction(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenterBase presenter) {
        return new LoginResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleAuthResponse((Response<AuthenticationRRO>) o);
    }
}
