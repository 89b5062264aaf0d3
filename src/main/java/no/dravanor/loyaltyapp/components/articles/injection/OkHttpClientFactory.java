/*
 * Dagger factory for the OkHttpClient. Each get() takes a Config and an ApiHeaders from their
 * providers and has NetworkModule derive a client from Config's own client, with the headers added
 * as an interceptor.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Config> configProvider;
    /**
     * Supplies the ApiHeaders that NetworkModule adds to each client with addInterceptor.
     */
    private final Provider<ApiHeaders> articleServiceProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Config> configProvider, Provider<ApiHeaders> articleServiceProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert articleServiceProvider != null;
        this.articleServiceProvider = articleServiceProvider;
    }

    public static Factory<OkHttpClient> create(NetworkModule module, Provider<Config> configProvider, Provider<ApiHeaders> articleServiceProvider) {
        return new OkHttpClientFactory(module, configProvider, articleServiceProvider);
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClient provideOkHttpClient() {
        // Config is resolved before ApiHeaders, because Java evaluates arguments left to right.
        // Each call builds a new client, so nothing is cached here.
        return Preconditions.checkNotNull(module.provideOkHttpClient(configProvider.get(), articleServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
