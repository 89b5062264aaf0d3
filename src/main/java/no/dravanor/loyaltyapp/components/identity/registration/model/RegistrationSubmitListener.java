/*
 * Submission contract plus the EventBus event types that registration requests post and presenters
 * subscribe to.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;

public interface RegistrationSubmitListener {
    void submit(LoginCredentials loginCredentials, ProfilePersonalDetails personalDetails, HashMap<String, Object> extras);

    /**
     * Marker events with no payload; subscribers react to their type alone.
     */
    public class MsisdnDuplicateEvent {}
    public class EmailDuplicateEvent {}
    public class ServerErrorEvent {}

    /**
     * Carries the parsed field errors together with the account data and details that were sent,
     * so a subscriber can relate errors to the submitted input.
     */
    public class ValidationErrorEvent {
        public final Set<ErrorDetail> errors;
        public final AccountDetails userData;
        public final ProfilePersonalDetails details;

        public ValidationErrorEvent(AccountDetails userData, ProfilePersonalDetails details, Set<ErrorDetail> errors) {
            this.userData = userData;
            this.details = details;
            this.errors = errors;
        }
    }

    public class ErrorEvent {
        public final Throwable error;
        public ErrorEvent(Throwable error) {
            this.error = error;
        }
    }

    /**
     * Unlike the other events, its field is mutable and has no constructor.
     */
    public class PasswordEvent {
        public String password;
    }
}
