/*
 * Profile-screen version of the interests fragment. It gets a ProfileComponent from the hosting
 * activity, takes its presenter from that component, and reports success, errors, invalid
 * selections and an expired session as toasts. errorMapper and translations are filled during
 * injection, so showError and getInterestsTitle need injectDependencies to have run first.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import android.widget.Toast;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.ProfileComponent;

public class ProfileInterestsFragment extends BaseInterestsFragment {
    ActivityContext errorMapper;
    private ProfileComponent component;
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
        // The component is fetched once and then reused. The activity must be a ValueProvider that
        // returns a ProfileComponent, or the casts throw ClassCastException.
        if (this.component == null) {
            this.component = (ProfileComponent) ((ValueProvider) getActivity()).get();
        }
        this.component.inject(this);
    }

    @Override
    public void onProfileUpdated() {
        ErrorDisplay.show(getActivity(), getString(AppResources.Strings.profile_updated), Toast.LENGTH_SHORT);
    }

    @Override
    public void showInvalidInterests() {
        // The localized "interests" label is formatted into the invalid-interests message.
        ErrorDisplay.show(getActivity(), getString(AppResources.Strings.interests_invalid, new Object[]{getInterestsTitle()}), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSessionExpired() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.session_expired, Toast.LENGTH_LONG);
    }

    public InterestsPresenter providePresenter() {
        return this.component.profileRepository();
    }

    protected String getInterestsTitle() {
        return this.translations.getLabel("interests");
    }
}
