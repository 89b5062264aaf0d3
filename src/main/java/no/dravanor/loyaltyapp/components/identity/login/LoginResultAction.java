/*
 * onNext callback for the zipped profile requests in LoginPresenterBase.handleAuthResponse: casts
 * the item to a ResponseBundle and hands it to handleLoginResponses.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;

final class LoginResultAction implements rx.functions.Action1 {
    private final LoginPresenterBase presenter;

    private LoginResultAction(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenterBase presenter) {
        return new LoginResultAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleLoginResponses((LoginFlow.ResponseBundle) o);
    }
}
