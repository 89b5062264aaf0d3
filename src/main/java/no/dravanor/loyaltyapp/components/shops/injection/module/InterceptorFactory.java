/*
 * Supplies the OkHttp interceptor by taking a Config from its provider and passing it to
 * ApiProvider, which forwards it to the host's ApiProviderDependency. Its output type is the
 * interceptor that OkHttpClientFactory takes through a Provider.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.Config;

public final class InterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final ApiProvider module;

  private final Provider<Config> configProvider;

  public InterceptorFactory(ApiProvider module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideInterceptor();
  }

  public static Factory<okhttp3.Interceptor> create(
      ApiProvider module, Provider<Config> configProvider) {
    return new InterceptorFactory(module, configProvider);
  }

  /**
   * A null interceptor from the host fails here with NullPointerException, before any client is
   * built with it.
   */
  public okhttp3.Interceptor provideInterceptor() {
    return Preconditions.checkNotNull(
        module.createInterceptor(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
