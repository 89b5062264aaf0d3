/*
 * Fragment for picking the attributes of one named profile field, built on the shared
 * checkbox-list base. newInstance packs the field name, available entries and current selection
 * into arguments, which the base reads back in onCreate after injectDependencies has run.
 * Injection takes a ProfileComponent from the hosting activity and fills errorMessages and
 * profileStore; the presenter comes from that same component. After a successful update it shows a
 * confirmation toast and passes the checked items to the registered picker listener.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import android.os.Bundle;
import android.widget.Toast;


import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerHandle;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerResultListener;
import no.dravanor.loyaltyapp.components.identity.registration.BaseInterestFragment;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public class InterestsFragment extends BaseInterestFragment implements PickerHandle<List<ProfileAttribute>> {

    /**
     * Set by the members injector during injectDependencies; turns a Throwable into the text shown
     * in showError.
     */
    ActivityContext errorMessages;
    /**
     * Set by the members injector; supplies the display title for the field name when the
     * invalid-interests message is built.
     */
    DynamicProfileView profileStore;
    private ProfileComponent interestsComponent;

    /**
     * The keys must match the ones BaseInterestFragment.onCreate reads ("BUNDLE_NAME",
     * "BUNDLE_ENTRIES", "BUNDLE_SELECTION"). ArrayList is required because the lists travel as
     * parcelable array lists.
     */
    public static InterestsFragment newInstance(ArrayList<ProfileAttribute> entries, ArrayList<ProfileAttribute> selection, String name) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", name);
        args.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        args.putParcelableArrayList("BUNDLE_SELECTION", selection);

        InterestsFragment fragment = new InterestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getInterestName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    /**
     * Looks up the human-readable title of the field through profileStore, so it needs injection
     * to have run first.
     */
    private String getInterestTitle() {
        return profileStore.getTitle(getInterestName());
    }

    @Override
    public void showError(Throwable error) {
        ErrorDisplay.show(getActivity(), errorMessages.getErrorMessage(error), Toast.LENGTH_SHORT);
    }

    @Override
    public void setResultListener(PickerResultListener<List<ProfileAttribute>> listener) {
        this.listener = listener;
    }

    @Override
    public InterestsPresenterContract createPresenter() {
        // Depends on interestsComponent, so injectDependencies must already have run; otherwise
        // the component is still null.
        return submit();
    }


    @Override
    public void onProfileUpdated() {
        ErrorDisplay.show(getActivity(), getString(R.string.profile_updated), Toast.LENGTH_SHORT);
        // The listener gets the adapter's current checked items together with the field name.
        notifyListener();
    }

    @Override
    public void showInvalidInterests() {
        // The field's title fills the placeholder in the interests_invalid string resource.
        String message = getString(R.string.interests_invalid, getInterestTitle());
        ErrorDisplay.show(getActivity(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Returns the presenter that the ProfileComponent exposes as registrationManager.
     */
    public InterestsPresenterContract submit() {
        return interestsComponent.registrationManager();
    }

    @Override
    protected void injectDependencies() {
        // The component is resolved only once and reused on later calls. The hosting activity must
        // implement ValueProvider, and its get() must return a ProfileComponent, or the casts
        // throw.
        if (interestsComponent == null) {
            interestsComponent = (ProfileComponent) ((ValueProvider) getActivity()).get();
        }

        // Runs on every call, so the injected fields are refreshed each time even when the
        // component is reused.
        interestsComponent.inject(this);
    }
}
