/*
 * Declares what the profile screens can request: a state machine, an interests presenter, an
 * interests contract and a profile presenter implementation. Inject overloads fill the profile
 * activity and its personal details and interests fragments.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenterImpl;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileStateMachine;

public interface ProfileComponent {
  ProfileStateMachine profilePresenter();

  no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter profileRepository();

  no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract registrationManager();

  ProfilePresenterImpl profileManager();

  void inject(ProfileActivity activity);

  /**
   * Takes the profile package's PersonalDetailsFragment, not the registration class of the same
   * simple name.
   */
  void inject(no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsFragment fragment);

  void inject(
      no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment fragment);

  void inject(
      no.dravanor.loyaltyapp.components.identity.helpers.ProfileInterestsFragment fragment);
}
