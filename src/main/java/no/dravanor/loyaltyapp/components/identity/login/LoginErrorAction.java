package no.dravanor.loyaltyapp.components.identity.login;

/**
 * Error callback for the authentication stream; passes the throwable straight to showError.
 */
final class LoginErrorAction implements rx.b.b_2 {
    private final LoginPresenterBase presenter;

    private LoginErrorAction(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(LoginPresenterBase presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }
}
