/*
 * Declares setEmail, the entry point for the email check, and the event classes posted on the
 * EventBus to report its outcome. Each event carries the checked email or, for errors, the
 * Throwable, and LoginPresenter subscribes to them to update its view.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

/**
 * LoginEvents - email check and the events it posts to the login presenter
 *
 */

public interface LoginEvents {
    void setEmail(String email);

    /**
     * Carries no data; when it arrives, the presenter clears and re-enables the email input.
     */
    class ResetEvent {}

    class CanLoginEvent {
        public final String email;

        public CanLoginEvent(final String email) {
            this.email = email;
        }
    }

    class NewMemberEvent {
        public final String email;

        public NewMemberEvent(final String email) {
            this.email = email;
        }
    }

    class EmailExistsEvent {
        public final String email;

        public EmailExistsEvent(final String email) {
            this.email = email;
        }
    }

    class InvalidEmailEvent {
        public final String email;

        public InvalidEmailEvent(final String email) {
            this.email = email;
        }
    }

    class ErrorEvent {
        public final Throwable error;

        public ErrorEvent(final Throwable error) {
            this.error = error;
        }
    }
}
