/*
 * Declares sendMagicLink and the three events MagicLinkRequest posts on the EventBus to report its
 * outcome: one carries the email, one carries the error, and MagicLinkSentEvent carries nothing.
 */
package no.dravanor.loyaltyapp.components.identity.login.magiclink;

public interface MagicLinkContract {

    void sendMagicLink(String email);

    final class MagicLinkEmailEvent {

        private final String email;

        public MagicLinkEmailEvent(String str) {
            this.email = str;
        }

        public final String getEmail() {
            return this.email;
        }
    }

    final class MagicLinkErrorEvent {

        private final Throwable error;

        public final Throwable getError() {
            return this.error;
        }

        public MagicLinkErrorEvent(Throwable th) {
            this.error = th;
        }
    }

    final class MagicLinkSentEvent {

    }
}
