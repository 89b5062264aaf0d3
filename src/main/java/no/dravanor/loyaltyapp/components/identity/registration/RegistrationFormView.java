/*
 * Display contract a registration form screen implements so a presenter can push the title, form
 * definition, loading states, picker options, field errors and messages, and trigger navigation.
 * It extends MvpView and adds only these display and navigation calls.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface RegistrationFormView extends MvpView {
    void showTitle(String value);
    void showResult(FormDefinition formDefinition);
    void showError(Throwable throwable);
    void showPickerOptions(String name, List<ProfileAttribute> options, List<ProfileAttribute> selectedValues);
    void clearFieldError(String key);
    void dismissPicker();
    void showLoading();
    void hideLoading();
    void showProfileLoading();
    void hideProfileLoading();
    /**
     * Takes an Android string resource id, while showMessage takes text that is already resolved.
     */
    void showMessageRes(int resId);
    void showMessage(String message);
    void showFormComplete();
    void showFieldError(String key, int resId);
    void showInterestsError();
    void navigateBack();
}
