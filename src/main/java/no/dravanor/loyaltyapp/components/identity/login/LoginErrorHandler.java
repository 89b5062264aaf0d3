/*
 * RxJava error callback used for the zipped profile requests in
 * LoginPresenterBase.handleAuthResponse: casts the item to Throwable and hands it to the
 * presenter's showError.
 */
package no.dravanor.loyaltyapp.components.identity.login;

final class LoginErrorHandler implements rx.functions.Action1 {
    private final LoginPresenterBase presenter;

    private LoginErrorHandler(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenterBase presenter) {
        return new LoginErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }
}
