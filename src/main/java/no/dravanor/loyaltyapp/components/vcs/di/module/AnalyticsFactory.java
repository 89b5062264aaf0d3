package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker4;
import no.dravanor.loyaltyapp.components.vcs.VcsApi2;

/**
 * Not wrapped in the app component, so every getAnalytics() resolves the config and asks it for
 * its tracker again.
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker4> {
    private final VcsAppModule module;
    private final Provider<VcsApi2> configProvider;

    public AnalyticsFactory(VcsAppModule module, Provider<VcsApi2> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<AnalyticsTracker4> create(VcsAppModule module, Provider<VcsApi2> configProvider) {
        return new AnalyticsFactory(module, configProvider);
    }

    @Override
    public AnalyticsTracker4 get() {
        // The tracker comes from the host config; this module does not create one.
        AnalyticsTracker4 analyticsTracker4 = this.module.provideAnalytics(this.configProvider.get());
        // A null tracker from the host fails here with a NullPointerException.
        if (analyticsTracker4 != null) {
            return analyticsTracker4;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
