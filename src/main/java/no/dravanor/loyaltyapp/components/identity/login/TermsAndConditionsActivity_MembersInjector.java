/*
 * Dagger members injector that sets TermsAndConditionsActivity's analyticsTracker from its
 * provider each time injectMembers runs.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;

public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
    private final Provider<AnalyticsTracker> analyticsProvider;

    public TermsAndConditionsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
        // assertionsDisabled is fixed to true by the static initializer, so this check never
        // throws and a null provider is kept until get is called.
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        } else {
            this.analyticsProvider = analyticsProvider;
        }
    }

    public static MembersInjector<TermsAndConditionsActivity> create(Provider<AnalyticsTracker> analyticsProvider) {
        return new TermsAndConditionsActivity_MembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A null activity is rejected above, before this single provider lookup.
            instance.analyticsTracker = this.analyticsProvider.get();
        }
    }

    static {
        assertionsDisabled = true;
    }

    private static final boolean assertionsDisabled;
}
