/*
 * Fragment that shows the interests picker during registration, configured through Bundle
 * arguments from newInstance. On attach it requires the host activity to implement
 * RegistrationView. injectDependencies pulls a RegistrationComponent from the activity, and the
 * component fills the formatter and dialog fields and supplies the presenter. Errors and invalid
 * interests appear as short toasts, and a finished profile update leaves through the activity's
 * back navigation.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;


import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.component.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class RegistrationFragment extends BaseInterestFragment {
    /**
     * Cached after the first lookup, so repeated injectDependencies calls reuse one component.
     */
    private RegistrationComponent component;
    /**
     * Package-private so RegistrationFragmentMembersInjector can assign it; it and
     * dialogController stay null until component.inject(this) runs.
     */
    DynamicProfileView nameFormatter;
    ActivityContext dialogController;

    /**
     * Arguments go into a Bundle rather than constructor fields so they survive when Android
     * recreates the fragment; getName reads back the "BUNDLE_NAME" entry.
     */
    public static RegistrationFragment newInstance(ArrayList<ProfileAttribute> options, ArrayList<ProfileAttribute> selectedValues, String schemaName) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", schemaName);
        args.putParcelableArrayList("BUNDLE_ENTRIES", options);
        args.putParcelableArrayList("BUNDLE_SELECTION", selectedValues);
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    /**
     * Needs nameFormatter, so it may be called only after injection.
     */
    private String getDisplayName() {
       return nameFormatter.format(getName());
    }

    @Override
    public InterestsPresenterContract createPresenter() {
        // Delegates to submit, which dereferences component, so injectDependencies must have run
        // before the presenter is created.
        return submit();
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorDisplay.show(getActivity(), dialogController.getErrorMessage(throwable), Toast.LENGTH_SHORT);
    }

    @Override
    public void onProfileUpdated() {
        getActivity().onBackPressed();
    }

    @Override
    public void showInvalidInterests() {
        ErrorDisplay.show(getActivity(), getString(AppResources.Strings.interests_invalid, getDisplayName()), Toast.LENGTH_SHORT);
    }

    public InterestsPresenterContract submit() {
        return component.registrationRepository();
    }

    @Override
    protected void injectDependencies() {
        if (component == null) {
            // The host activity must implement ValueProvider and return a RegistrationComponent;
            // otherwise this cast throws ClassCastException.
            component = (RegistrationComponent) ((ValueProvider) getActivity()).get();
        }
        component.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity has to be a RegistrationView.
        try {
            // The cast exists only to fail early: a host that is not a RegistrationView turns into
            // a RuntimeException that names the activity.
            RegistrationView ignored = (RegistrationView) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }

}
