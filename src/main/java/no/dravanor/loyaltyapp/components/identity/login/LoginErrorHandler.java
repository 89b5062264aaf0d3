package no.dravanor.loyaltyapp.components.identity.login;

/**
 * Error callback for the combined follow-up requests. A failure in any of the three reaches
 * showError.
 */
final class LoginErrorHandler implements rx.b.b_2 {
    private final LoginPresenterBase presenter;

    private LoginErrorHandler(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(LoginPresenterBase presenter) {
        return new LoginErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }
}
