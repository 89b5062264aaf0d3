/*
 * RxJava error callback paired with LoginResponseAction in LoginPresenterBase.subscribe: casts the
 * emitted item to Throwable and forwards it to the presenter's showError.
 */
package no.dravanor.loyaltyapp.components.identity.login;

final class LoginErrorAction implements rx.functions.Action1 {
    private final LoginPresenterBase presenter;

    private LoginErrorAction(LoginPresenterBase presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenterBase presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }
}
