package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

/**
 * Results reach a view only between attachView and detachView; requestReset forwards the email for
 * processing.
 */
public interface PasswordResetPresenter {
    void detachView();

    void requestReset(String email);

    void attachView(PasswordResetView view);

}
