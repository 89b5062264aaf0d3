/*
 * Supplies the analytics tracker by passing the current config to VcsAppModule.provideAnalytics on
 * every get, with no caching of its own.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class AnalyticsFactory implements Factory<VersionCheckAnalytics> {
    private final VcsAppModule module;
    private final Provider<VcsConfig> configProvider;

    public AnalyticsFactory(VcsAppModule module, Provider<VcsConfig> configProvider) {
        // These assertions run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<VersionCheckAnalytics> create(VcsAppModule module, Provider<VcsConfig> configProvider) {
        return new AnalyticsFactory(module, configProvider);
    }

    @Override
    public VersionCheckAnalytics get() {
        // The config is fetched on every get; inside DaggerVcsAppComponent that provider is
        // cached, so the same config is used each time.
        VersionCheckAnalytics analytics = this.module.provideAnalytics(this.configProvider.get());
        if (analytics != null) {
            return analytics;
        }
        // A config without a tracker fails here instead of handing null to the presenter.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
