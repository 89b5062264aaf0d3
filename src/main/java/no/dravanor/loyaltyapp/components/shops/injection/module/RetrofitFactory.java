/*
 * Supplies Retrofit by taking a Config, an OkHttpClient and a Gson from their providers and
 * passing them to NetworkModule, which wires them into a new Retrofit on each get. Its inputs are
 * the types that OkHttpClientFactory and GsonFactory supply, and its output is the type that
 * ShopsApiFactory consumes.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.Config;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Config> configProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider<Config> configProvider,
      Provider<OkHttpClient> okHttpProvider,
      Provider<Gson> gsonProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider surfaces at
    // the first get.
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Config> configProvider,
      Provider<OkHttpClient> okHttpProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(
        module, configProvider, okHttpProvider, gsonProvider);
  }

  /**
   * The providers are called in order: config, client, then Gson. If the client provider builds a
   * new client each time, every Retrofit here gets its own client.
   */
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            configProvider.get(), okHttpProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
