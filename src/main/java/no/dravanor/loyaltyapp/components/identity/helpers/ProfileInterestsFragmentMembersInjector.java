/*
 * Dagger members injector that fills a ProfileInterestsFragment's translations and errorMapper
 * fields from two providers. Both create and the constructor take the translations provider first
 * and the error mapper provider second. injectMembers asks each provider for a value on every
 * call, so repeated injection gets whatever the providers return at that moment.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

public final class ProfileInterestsFragmentMembersInjector implements dagger.MembersInjector<ProfileInterestsFragment> {
    // Always set, so the null checks below never fire.
    private static final boolean assertionsDisabled;
    private final javax.inject.Provider<ActivityContext> errorMapperProvider;
    private final javax.inject.Provider<DynamicProfileView> translationsProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * Both providers are stored as given.
     */
    public ProfileInterestsFragmentMembersInjector(javax.inject.Provider<DynamicProfileView> translationsProvider, javax.inject.Provider<ActivityContext> errorMapperProvider) {
        if (!assertionsDisabled && translationsProvider == null) {
            throw new AssertionError();
        }
        this.translationsProvider = translationsProvider;
        if (assertionsDisabled || errorMapperProvider != null) {
            this.errorMapperProvider = errorMapperProvider;
            return;
        }
        throw new AssertionError();
    }

    public static dagger.MembersInjector<ProfileInterestsFragment> create(javax.inject.Provider<DynamicProfileView> translationsProvider, javax.inject.Provider<ActivityContext> errorMapperProvider) {
        return new ProfileInterestsFragmentMembersInjector(translationsProvider, errorMapperProvider);
    }

    @Override
    public void injectMembers(ProfileInterestsFragment instance) {
        // A null fragment is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.translations = this.translationsProvider.get();
        instance.errorMapper = this.errorMapperProvider.get();
    }
}
