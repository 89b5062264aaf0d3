/*
 * Supplies the OkHttpClient used by the version check API, derived from the client held in the
 * current config.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final VcsAppModule module;
    private final Provider<VcsConfig> configProvider;

    public OkHttpClientFactory(VcsAppModule module, Provider<VcsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<OkHttpClient> create(VcsAppModule module, Provider<VcsConfig> configProvider) {
        return new OkHttpClientFactory(module, configProvider);
    }

    @Override
    public OkHttpClient get() {
        // The module calls newBuilder on the config's client and builds a new client, so changes
        // made to this client do not alter the one in the config.
        OkHttpClient client = this.module.provideHttpClient(this.configProvider.get());
        if (client != null) {
            return client;
        }
        // A null client fails here instead of being passed to Retrofit.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
