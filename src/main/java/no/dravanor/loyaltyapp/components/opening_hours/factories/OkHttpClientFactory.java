/*
 * Dagger factory that obtains an OkHttpClient from AppModule.provideHttpClient. Each get fetches
 * the Config again and calls the module again, so whether clients are reused depends on the module
 * and the provider, not on this factory.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.opening_hours.Config;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Always true, so the AssertionError branches in the constructor are never taken.
     */
    private static final boolean assertionsDisabled;
    private final AppModule module;
    private final Provider<Config> config;

    static {
        assertionsDisabled = true;
    }

    public OkHttpClientFactory(AppModule module, Provider<Config> config) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && config == null) {
            throw new AssertionError();
        }
        this.config = config;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClient provideOkHttpClient() {
        // A null client from the module raises NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNull(module.provideHttpClient(config.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(AppModule module, Provider<Config> config) {
        return new OkHttpClientFactory(module, config);
    }
}
