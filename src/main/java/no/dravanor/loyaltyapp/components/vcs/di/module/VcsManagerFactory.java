/*
 * Supplies the VcsManager by reading the network checker, API and config providers and passing
 * them to VcsAppModule.provideManager on every get.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

public final class VcsManagerFactory implements Factory<VcsManager> {
    private final VcsAppModule module;
    private final Provider<NetworkAvailabilityChecker> networkingProvider;
    private final Provider<VcsApi> vcsApiProvider;
    private final Provider<VcsConfig> configProvider;

    /**
     * The argument order must match the order in which DaggerVcsAppComponent passes its providers:
     * networking, API, config.
     */
    public VcsManagerFactory(VcsAppModule module, Provider<NetworkAvailabilityChecker> networkingProvider, Provider<VcsApi> vcsApiProvider, Provider<VcsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert networkingProvider != null;
        this.networkingProvider = networkingProvider;
        assert vcsApiProvider != null;
        this.vcsApiProvider = vcsApiProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<VcsManager> create(VcsAppModule module, Provider<NetworkAvailabilityChecker> networkingProvider, Provider<VcsApi> vcsApiProvider, Provider<VcsConfig> configProvider) {
        return new VcsManagerFactory(module, networkingProvider, vcsApiProvider, configProvider);
    }

    @Override
    public VcsManager get() {
        // Reading the API provider may first build the HTTP client and the API itself; this
        // factory adds no caching, so repeated gets would build new managers unless they are
        // wrapped.
        VcsManager vcsManager = this.module.provideManager(this.networkingProvider.get(), this.vcsApiProvider.get(), this.configProvider.get());
        if (vcsManager != null) {
            return vcsManager;
        }
        // A null manager fails here with NullPointerException instead of reaching the presenter.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
