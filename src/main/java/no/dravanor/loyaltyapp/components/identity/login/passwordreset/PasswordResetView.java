package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

/**
 * Display callbacks the presenter invokes, one for each interactor outcome event.
 */
public interface PasswordResetView {

    void showError(Throwable throwable);

    void showInvalidEmail();

    void showSuccess();

    void showMemberNotFound();
}
