/*
 * Dagger factory that builds a Retrofit on each get() from three providers, via
 * NetworkModule.provideRetrofit. The providers supply a Config for the base URL, an OkHttpClient
 * and a Gson.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Config> configProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Only stores the module and providers; no network object exists until get() is called.
     */
    public RetrofitFactory(NetworkModule module, Provider<Config> configProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<Retrofit> create(NetworkModule module, Provider<Config> configProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, configProvider, okHttpClientProvider, gsonProvider);
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public Retrofit provideRetrofit() {
        // The providers are asked in the order Config, client, Gson. Any exception from them, or
        // from Retrofit's builder on a bad base URL, propagates out of get(), and a null Retrofit
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRetrofit(configProvider.get(), okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
