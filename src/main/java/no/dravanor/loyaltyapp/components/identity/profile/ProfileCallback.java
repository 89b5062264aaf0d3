/*
 * Callback that receives the personal-details view once a profile has loaded.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

public interface ProfileCallback {
  void onProfileLoaded(PersonalDetailsView profileData);
}
