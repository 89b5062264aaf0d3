/*
 * Produces the Retrofit DmpService. It collects the config, OkHttp client and Gson from its
 * providers and passes them to DmpModule.provideDmpService. Inside the component all three
 * providers are memoized, so each get() receives the shared instances. A null service fails at
 * once with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;

import okhttp3.OkHttpClient;

public final class DmpServiceFactory implements Factory<DmpService> {
  private final DmpModule module;
  private final Provider<DmpClient> configProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public DmpServiceFactory(
      DmpModule module,
      Provider<DmpClient> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DmpService get() {
    return Preconditions.checkNotNull(
        module.provideDmpService(
            configProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DmpService> create(
      DmpModule module,
      Provider<DmpClient> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new DmpServiceFactory(module, configProvider, okHttpClientProvider, gsonProvider);
  }
}
