/*
 * Supplies ShopSource by taking a Retrofit from its provider and passing it to ApiProvider, which
 * hands creation to the host's ApiProviderDependency.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import retrofit2.Retrofit;

public final class ShopsApiFactory implements Factory<ShopSource> {
  private final ApiProvider module;

  private final Provider<Retrofit> retrofitProvider;

  public ShopsApiFactory(ApiProvider module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopSource get() {
    return provideShopsApi();
  }

  public static Factory<ShopSource> create(
      ApiProvider module, Provider<Retrofit> retrofitProvider) {
    return new ShopsApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is obtained before the host is asked. A null API from the host fails here with
   * NullPointerException carrying this message.
   */
  public ShopSource provideShopsApi() {
    return Preconditions.checkNotNull(
        module.createApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
