package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;

/**
 * Delivers the combined ResponseBundle of the follow-up requests to handleLoginResponses.
 */
final class LoginResultAction implements rx.b.b_2 {
    private final LoginPresenterBase presenter;

    private LoginResultAction(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(LoginPresenterBase presenter) {
        return new LoginResultAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleLoginResponses((LoginFlow.ResponseBundle) o);
    }
}
