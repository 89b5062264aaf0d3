/*
 * Registration-flow version of the interests fragment. Its presenter comes from the
 * RegistrationComponent that the activity provides. After a successful save it returns to the
 * previous step through the activity as a RegistrationView, instead of showing a toast. Errors,
 * invalid selections and an expired session are shown as toasts.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import android.app.Activity;
import android.widget.Toast;


import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationView;

public class RegistrationInterestsFragment extends BaseInterestsFragment {
    ActivityContext errorMapper;
    private RegistrationComponent component;
    DynamicProfileView translations;

    @Override
    public void showError(Throwable error) {
        ErrorDisplay.show(getActivity(), this.errorMapper.getErrorMessage(error), Toast.LENGTH_SHORT);
    }

    @Override
    public InterestsPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void injectDependencies() {
        // Fetched once from the activity, which must be a ValueProvider returning a
        // RegistrationComponent.
        if (this.component == null) {
            this.component = (RegistrationComponent) ((ValueProvider) getActivity()).get();
        }
        this.component.inject(this);
    }

    /**
     * The activity is cast to RegistrationView here, which is why onAttach checks its type.
     */
    @Override
    public void onProfileUpdated() {
        ((RegistrationView) getActivity()).navigateBack();
    }

    @Override
    public void showInvalidInterests() {
        ErrorDisplay.show(getActivity(), getString(AppResources.Strings.interests_invalid, new Object[]{getInterestsTitle()}), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSessionExpired() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.session_expired, Toast.LENGTH_LONG);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast only tests the type. On a mismatch, attaching fails at once with the activity
        // named in the message, rather than later when onProfileUpdated casts.
        try {
            RegistrationView registrationView = (RegistrationView) activity;
        } catch (ClassCastException exception) {
            exception.printStackTrace();
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }

    public InterestsPresenter providePresenter() {
        return this.component.profileManager();
    }

    /**
     * The localized "interests" label, used in the invalid-interests message.
     */
    protected String getInterestsTitle() {
        return this.translations.getLabel("interests");
    }
}
