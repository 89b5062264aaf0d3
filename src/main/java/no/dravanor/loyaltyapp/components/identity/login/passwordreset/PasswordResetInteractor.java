/*
 * Declares the reset request and the four event types that report its outcome; only FailureEvent
 * carries data, the error that caused it.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

public interface PasswordResetInteractor {
    void requestReset(String email);

    class FailureEvent {
        public final Throwable error;
        public FailureEvent(Throwable error) {
            this.error = error;
        }
    }
    class SuccessEvent {

    }
    class MemberNotFoundEvent {

    }
    class InvalidEmailEvent {

    }
}
