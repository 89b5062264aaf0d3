/*
 * Declares the save call that sends personal details with extra values, plus the events its
 * presenter posts: Success with the saved details, Failure with an error, Invalid,
 * ValidationErrors with parsed error details, and Cancelled when recovery is abandoned.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;

public interface ProfileSaveContract {
  void save(ProfilePersonalDetails details, HashMap<String, Object> extras);

  class Cancelled {
  }

  class Success {
    public final ProfilePersonalDetails details;

    public Success(ProfilePersonalDetails details) {
      this.details = details;
    }
  }

  class Failure {
    public final Throwable error;

    public Failure(Throwable error) {
      this.error = error;
    }
  }

  class Invalid {
  }

  class ValidationErrors {
    public Set<ErrorDetail> errors;

    public ValidationErrors(Set<ErrorDetail> errors) {
      this.errors = errors;
    }
  }
}
