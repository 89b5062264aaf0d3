/*
 * Holds the version check object graph for the whole app, built from one VcsAppModule. initialize
 * wires the providers in dependency order: config feeds the HTTP client, both feed the API, and
 * the network checker, API and config feed the manager. Context, config, network checker, HTTP
 * client, API and manager are wrapped in DoubleCheck, so each is built once per component, on
 * first use. The update check policy and analytics providers are not wrapped, so each
 * getVcsSettings or getAnalytics call asks the module again.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.di.module.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.AppContextFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.ConfigFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.NetworkingClientFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsApiFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsAppModule;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsManagerFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsStorageFactory;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

import okhttp3.OkHttpClient;

public final class DaggerVcsAppComponent implements VcsAppComponent
{
    private Provider<Context> contextProvider;
    private Provider<VcsConfig> configProvider;
    private Provider<NetworkAvailabilityChecker> networkingProvider;
    private Provider<OkHttpClient> okHttpProvider;
    private Provider<VcsApi> vcsApiProvider;
    private Provider<VcsManager> vcsManagerProvider;
    private Provider<UpdateCheckPolicy> vcsStorageProvider;
    private Provider<VersionCheckAnalytics> analyticsProvider;
    private DaggerVcsAppComponent(final Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }
    public static Builder builder() {
        return new Builder();
    }
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider = dagger.internal.DoubleCheck.provider(AppContextFactory.create(builder.appModule));
        this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.appModule));
        this.networkingProvider = dagger.internal.DoubleCheck.provider(NetworkingClientFactory.create(builder.appModule));
        // Order matters here: a provider field must be assigned before it is passed to a later
        // factory, or that factory receives null and fails on its assertion or on its first get.
        this.okHttpProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, this.configProvider));
        this.vcsApiProvider = dagger.internal.DoubleCheck.provider(VcsApiFactory.create(builder.appModule, this.configProvider, this.okHttpProvider));
        this.vcsManagerProvider = dagger.internal.DoubleCheck.provider(VcsManagerFactory.create(builder.appModule, this.networkingProvider, this.vcsApiProvider, this.configProvider));
        // Not cached, so every getVcsSettings call builds a fresh UpdateCheckPolicy from the
        // cached config and context.
        this.vcsStorageProvider = VcsStorageFactory.create(builder.appModule, this.configProvider, this.contextProvider);
        // Not cached either, so every getAnalytics call asks the cached config for its tracker
        // again.
        this.analyticsProvider = AnalyticsFactory.create(builder.appModule, this.configProvider);
    }
    @Override
    public VcsManager getVcsManager() {
        // The first call builds the manager together with its network checker, config, HTTP client
        // and API; later calls return the same manager.
        return this.vcsManagerProvider.get();
    }
    @Override
    public UpdateCheckPolicy getVcsSettings() {
        return this.vcsStorageProvider.get();
    }
    @Override
    public VersionCheckAnalytics getAnalytics() {
        return this.analyticsProvider.get();
    }
    public static final class Builder {
        private VcsAppModule appModule;
        private Builder() {
        }
        public VcsAppComponent build() {
            // Without a module no provider can be wired, so build stops here with
            // IllegalStateException.
            if (appModule == null) {
                throw new IllegalStateException(VcsAppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerVcsAppComponent(this);
        }
        public Builder appModule(VcsAppModule appModule) {
            // A null module is rejected at once with NullPointerException.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
