/*
 * Supplies the RefreshTokenApi. It fetches the OkHttpClient and Gson from providers and passes
 * them to AppCoreModule.provideRefreshTokenApi, so refresh calls use the same client and JSON
 * settings that the provider graph hands out.
 */
package no.dravanor.loyaltyapp.app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;
import okhttp3.OkHttpClient;

/**
 * Supplies the Retrofit RefreshTokenApi.
 */
public final class RefreshTokenApiFactory implements Factory<RefreshTokenApi> {
    private final AppCoreModule module;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Gson> gsonProvider;

    public RefreshTokenApiFactory(AppCoreModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<RefreshTokenApi> create(AppCoreModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        return new RefreshTokenApiFactory(module, httpClientProvider, gsonProvider);
    }

    @Override
    public RefreshTokenApi get() {
        // The client is fetched before Gson. Each get calls the module again, so the API object is
        // not cached here, and a null result throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideRefreshTokenApi(this.httpClientProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
