package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Supplies the one OkHttpClient the App handed to AppModule2.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule2 module;

    public OkHttpClientFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<OkHttpClient> create(AppModule2 module) {
        return new OkHttpClientFactory(module);
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(this.module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
