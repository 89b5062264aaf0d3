/*
 * Fills InterestsFragment's package-visible errorMessages and profileStore fields from two
 * providers, one provider for each field. Whatever holds the fragment's component calls
 * injectMembers, and each call asks both providers again.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public final class InterestsFragmentMembersInjector implements MembersInjector<InterestsFragment> {
    private final Provider<ActivityContext> uiProvider;
    private final Provider<DynamicProfileView> storeProvider;

    public InterestsFragmentMembersInjector(Provider<ActivityContext> uiProvider, Provider<DynamicProfileView> storeProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert uiProvider != null;
        this.uiProvider = uiProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<InterestsFragment> create(Provider<ActivityContext> uiProvider, Provider<DynamicProfileView> storeProvider) {
        return new InterestsFragmentMembersInjector(uiProvider, storeProvider);
    }

    @Override
    public void injectMembers(InterestsFragment instance) {
        // A null fragment fails at once with a clear message instead of failing later on a field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether the fragment gets a shared or a fresh instance depends on how each provider is
        // scoped.
        instance.errorMessages = uiProvider.get();
        instance.profileStore = storeProvider.get();

    }
}
