/*
 * Wraps one ProfilePersonalDetails value, fixed at construction and returned unchanged by its
 * getter; nothing checks it for null.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

/**
 * Holds the personal details of a profile.
 */
public class ProfileDetails {
  private final ProfilePersonalDetails personalDetails;

  public ProfileDetails(ProfilePersonalDetails personalDetails) {
    this.personalDetails = personalDetails;
  }

  public ProfilePersonalDetails getPersonalDetails() {
    return this.personalDetails;
  }
}
