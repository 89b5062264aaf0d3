/*
 * Fills RegistrationActivity's package-visible profileDetails and msisdnLogin fields from two
 * providers. RegistrationActivity.injectDependencies triggers it through its component, before the
 * activity's super.onCreate. Each call asks the providers again, so whether instances are shared
 * depends on how each provider is scoped.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
    private final Provider<ProfileFragmentManager> profileDetailsProvider;
    private final Provider<PhoneNumberParser> msisdnProvider;

    public RegistrationActivityMembersInjector(Provider<ProfileFragmentManager> profileDetailsProvider, Provider<PhoneNumberParser> msisdnProvider) {
        // These asserts are checked only when JVM assertions are enabled; otherwise a null
        // provider is stored and fails later on get().
        assert profileDetailsProvider != null;
        this.profileDetailsProvider = profileDetailsProvider;
        assert msisdnProvider != null;
        this.msisdnProvider = msisdnProvider;
    }

    public static MembersInjector<RegistrationActivity> create(Provider<ProfileFragmentManager> profileDetailsProvider, Provider<PhoneNumberParser> msisdnProvider) {
        return new RegistrationActivityMembersInjector(profileDetailsProvider, msisdnProvider);
    }

    @Override
    public void injectMembers(RegistrationActivity instance) {
        if (instance == null) {
            // A null activity fails at once with a clear message instead of failing on a field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // profileDetails must be set before handleLoginMode runs, since every fragment step goes
        // through it.
        instance.profileDetails = profileDetailsProvider.get();
        instance.msisdnLogin = msisdnProvider.get();

    }
}
