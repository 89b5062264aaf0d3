/*
 * Supplies the Retrofit-backed VcsApi, combining the config, which gives the base URL, with the
 * HTTP client.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;

import okhttp3.OkHttpClient;

public final class VcsApiFactory implements Factory<VcsApi> {
    private final VcsAppModule module;
    private final Provider<VcsConfig> configProvider;
    private final Provider<OkHttpClient> okHttpProvider;

    /**
     * Checked only when assertions are enabled; a null provider otherwise shows up as a
     * NullPointerException on the first get.
     */
    public VcsApiFactory(VcsAppModule module, Provider<VcsConfig> configProvider, Provider<OkHttpClient> okHttpProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert okHttpProvider != null;
        this.okHttpProvider = okHttpProvider;
    }

    public static Factory<VcsApi> create(VcsAppModule module, Provider<VcsConfig> configProvider, Provider<OkHttpClient> okHttpProvider) {
        return new VcsApiFactory(module, configProvider, okHttpProvider);
    }

    @Override
    public VcsApi get() {
        // Fetches the config and then the client on every get; in the app component both are
        // cached, so the API is built against the same pair.
        VcsApi vcsApi = this.module.provideApi(this.configProvider.get(), this.okHttpProvider.get());
        if (vcsApi != null) {
            return vcsApi;
        }
        // A null API becomes a NullPointerException instead of reaching the manager.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
