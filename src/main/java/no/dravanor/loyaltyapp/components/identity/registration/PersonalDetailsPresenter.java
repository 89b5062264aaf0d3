/*
 * The fragment drives this contract: setLoginArgument comes before start, bindForm follows once a
 * form is rendered, and submitForm runs on each submit click.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.FormController;

public  interface PersonalDetailsPresenter extends MvpPresenter<RegistrationFormView> {
    void setLoginArgument(Object object);
    void start();
    void bindForm(FormController formController);
    void submitForm(FormController formController);

}
