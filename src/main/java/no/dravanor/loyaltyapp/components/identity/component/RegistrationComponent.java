/*
 * Declares the registration contract: three presenter getters and four inject overloads for the
 * registration activity and its fragments. DaggerRegistrationComponent answers the getters from
 * its providers and each inject from a matching members injector.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment;

public interface RegistrationComponent {
  PersonalDetailsPresenter registrationPresenter();

  InterestsPresenterContract registrationRepository();

  no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter profileManager();

  void inject(RegistrationActivity activity);

  /**
   * The full name points to the registration package's PersonalDetailsFragment, apart from the
   * profile class of that simple name.
   */
  void inject(no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragment fragment);

  void inject(RegistrationFragment fragment);

  void inject(
      no.dravanor.loyaltyapp.components.identity.helpers.RegistrationInterestsFragment fragment);
}
