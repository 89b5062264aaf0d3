/*
 * Supplies OkHttpClient by taking a Config and an interceptor from their providers and passing
 * them to NetworkModule, which copies the config's client and appends the interceptor. Each get
 * asks both providers again, so a new client is built on every call.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.Config;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Config> configProvider;

  private final Provider<okhttp3.Interceptor> interceptorProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<Config> configProvider,
      Provider<okhttp3.Interceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Config> configProvider,
      Provider<okhttp3.Interceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, configProvider, interceptorProvider);
  }

  /**
   * The config is fetched before the interceptor. The module always returns a newly built client,
   * so the null check does not trip here.
   */
  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(configProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
