/*
 * Fills two fields of a RegistrationInterestsFragment from providers given at construction, in the
 * form of a Dagger MembersInjector. Each injectMembers call asks both providers again, so whether
 * fragments share the injected objects depends on what those providers return.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public final class InterestsFragmentMembersInjector
        implements MembersInjector<RegistrationInterestsFragment> {
    private final Provider<ActivityContext> uiProvider;

    private final Provider<DynamicProfileView> stateProvider;

    private static final boolean assertionsDisabled;

    static {
        // The flag is fixed at true, so the constructor's null checks never throw, and a null
        // provider is only reached when injectMembers calls get on it.
        assertionsDisabled = true;
    }

    public InterestsFragmentMembersInjector(Provider<ActivityContext> uiProvider, Provider<DynamicProfileView> stateProvider) {
        if (!assertionsDisabled && uiProvider == null) {
            throw new AssertionError();
        } else {
            this.uiProvider = uiProvider;
            if (!assertionsDisabled && stateProvider == null) {
                throw new AssertionError();
            } else {
                this.stateProvider = stateProvider;
            }
        }
    }

    public static MembersInjector<RegistrationInterestsFragment> create(
            Provider<ActivityContext> uiProvider, Provider<DynamicProfileView> stateProvider) {
        return new InterestsFragmentMembersInjector(uiProvider, stateProvider);
    }

    @Override
    public void injectMembers(RegistrationInterestsFragment instance) {
        // A null fragment is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigns the fields directly, so errorMapper and translations must not be private in
            // the fragment.
            instance.errorMapper = this.uiProvider.get();
            instance.translations = this.stateProvider.get();
        }
    }
}
