/*
 * Contract the host activity of RegistrationFragment must implement, which onAttach checks; it
 * shows messages and picker options and navigates forward or back.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface RegistrationView extends MvpView {
    void showMessage(String message);
    void showPickerOptions(String name, List<ProfileAttribute> options, List<ProfileAttribute> selectedValues);
    void navigateToNext();
    void navigateBack();
}
