/*
 * Builds the tracker's OkHttpClient by fetching the config and token interceptor from its
 * providers and passing both to DmpModule.provideOkHttpClient. In the component, only
 * DmpServiceFactory consumes its output. Because that provider is memoized, the client is built
 * once per component.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.CustomerTokenInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final DmpModule module;
  private final Provider<DmpClient> configProvider;
  private final Provider<CustomerTokenInterceptor> apiInterceptorProvider;

  public OkHttpClientFactory(
      DmpModule module,
      Provider<DmpClient> configProvider,
      Provider<CustomerTokenInterceptor> apiInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert apiInterceptorProvider != null;
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The config is fetched first. Fetching the interceptor then resolves the same config again,
    // because ApiInterceptorFactory reads the token from that config provider.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(configProvider.get(), apiInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      DmpModule module,
      Provider<DmpClient> configProvider,
      Provider<CustomerTokenInterceptor> apiInterceptorProvider) {
    return new OkHttpClientFactory(module, configProvider, apiInterceptorProvider);
  }
}
