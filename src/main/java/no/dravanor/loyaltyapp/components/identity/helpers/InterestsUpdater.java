/*
 * Declares the save operation for a member's interests and the bus events that report its
 * outcomes: invalid input, an expired session, or a failure that carries its cause.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

public interface InterestsUpdater {
    void save(ProfileInterests profileInterests);

    class InvalidInterestsEvent { }

    class SessionExpiredEvent {
        public SessionExpiredEvent() { }
    }

    class SaveFailedEvent {
        public final Throwable error;

        public SaveFailedEvent(Throwable error) {
            this.error = error;
        }
    }
}
