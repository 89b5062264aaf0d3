/*
 * Supplies the CustomerTokenInterceptor by passing the config from its provider to
 * DmpModule.provideApiInterceptor, and fails instead of returning null.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.CustomerTokenInterceptor;

public final class ApiInterceptorFactory implements Factory<CustomerTokenInterceptor> {
  private final DmpModule module;
  private final Provider<DmpClient> configProvider;

  public ApiInterceptorFactory(DmpModule module, Provider<DmpClient> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public CustomerTokenInterceptor get() {
    // The config is read from the provider on each get(). Preconditions.checkNotNull throws a
    // NullPointerException with this message if the module returns null, so no caller ever
    // receives a null interceptor.
    return Preconditions.checkNotNull(
        module.provideApiInterceptor(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerTokenInterceptor> create(
      DmpModule module, Provider<DmpClient> configProvider) {
    return new ApiInterceptorFactory(module, configProvider);
  }
}
