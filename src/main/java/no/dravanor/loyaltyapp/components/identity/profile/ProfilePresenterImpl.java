/*
 * Presenter for PersonalDetailsView; the fragment hands it the FormController after rendering and
 * again on submit.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.FormController;

public interface ProfilePresenterImpl 
    extends MvpPresenter<PersonalDetailsView> {  
  void bindForm(FormController formController);
  void submit(FormController formController);
}
