/*
 * Returns the OkHttpClient that AppCoreModule.provideHttpClient holds. The opening hours, shops,
 * refer-a-friend and refresh-token setups in this package all take an OkHttpClient of this type.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Supplies the one OkHttpClient the App handed to AppCoreModule.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppCoreModule module;

    public OkHttpClientFactory(AppCoreModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<OkHttpClient> create(AppCoreModule module) {
        return new OkHttpClientFactory(module);
    }

    @Override
    public OkHttpClient get() {
        // A null client from the module throws NullPointerException here.
        return Preconditions.checkNotNull(this.module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
