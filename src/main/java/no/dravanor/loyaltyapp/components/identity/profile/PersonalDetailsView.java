/*
 * Operations the presenter calls on the personal-details screen; PersonalDetailsFragment
 * implements them with widgets, toasts and calls to its host activity.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface PersonalDetailsView extends MvpView {    

  public void showTerms(String html);
  public void showContent();
  public void showLoading();
  void showProfileUpdated();    
  void showMessage(int message);
  /**
   * The key names a form field and message is a string resource id that the fragment resolves with
   * getString; unknown keys are ignored there.
   */
  void showFieldError(String key, int message);
  void showInterestsPicker(String attributeName, 
      List<ProfileAttribute> attributes,
      List<ProfileAttribute> selected);

  void showError(Throwable throwable);
  void showDuplicateMsisdnError();
  void showForm(FormDefinition formDefinition);
  void showSessionExpired();  
  void focusField(String fieldName);  
  /**
   * This pair toggles the submit button's loading state around a submission.
   */
  void disableSubmitButton();
  void enableSubmitButton();
  void closeScreen();
}
