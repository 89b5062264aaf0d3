/*
 * Dagger factory that lets the graph obtain an okhttp3.OkHttpClient from
 * IdentityCoreModule.getHttpClient, passing it the LoginConfig from the injected provider.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;

/**
 * Supplies the okhttp3.OkHttpClient the module returns for a LoginConfig. Each get() resolves the config
 * again and asks the module again.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
    private final IdentityCoreModule module;

    private final javax.inject.Provider<LoginConfig> configProvider;

    public OkHttpClientFactory(
            IdentityCoreModule module, javax.inject.Provider<LoginConfig> configProvider) {
        // The asserts catch null only when assertions are enabled; otherwise a null module or
        // provider shows up as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static dagger.internal.Factory<okhttp3.OkHttpClient> create(
            IdentityCoreModule module, javax.inject.Provider<LoginConfig> configProvider) {
        return new OkHttpClientFactory(module, configProvider);
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // A null client from the module is rejected here with a NullPointerException carrying the
        // message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.getHttpClient(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
