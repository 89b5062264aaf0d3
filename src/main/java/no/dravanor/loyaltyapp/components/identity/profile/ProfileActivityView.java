/*
 * Declares what a profile host view offers beyond ProfileHostView: reloading the profile, showing
 * terms, a multi-choice attribute picker with a preselection, and switching between the error,
 * loading, personal-details and interests states.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

/**
 * The profile host screen as its view state restores it, on top of what the presenter asks of
 * it (ProfileHostView).
 */
public interface ProfileActivityView extends ProfileHostView {
    void reloadProfile();

    void showSessionExpired();

    void showTermsAndConditions(String terms);

    void showMultiChoiceProperty(String name, List<ProfileAttribute> attributes, List<ProfileAttribute> selectedAttributes);

    void showErrorState(Throwable error);

    void showPersonalDetails();

    void showInterests();

    void showLoading();
}
