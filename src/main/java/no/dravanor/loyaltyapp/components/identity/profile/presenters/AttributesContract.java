/*
 * Declares the single update call for sending a named list of profile attributes, and the event
 * objects that the implementing presenter posts to report success, a rejected request, a failure
 * or a cancelled recovery.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface AttributesContract {

  void update(String attributeName, List<ProfileAttribute> attributes);

  class Success {
    public final String attributeName;
    public final List<ProfileAttribute> attributes;

    public Success(String attributeName, List<ProfileAttribute> attributes) {
      this.attributeName = attributeName;
      this.attributes = attributes;
    }
  }

  class InvalidRequest {
  }

  class Failure {
    public final Throwable error;

    public Failure(Throwable error) {
      this.error = error;
    }
  }

  class Cancelled {
  }
}
