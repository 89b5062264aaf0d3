/*
 * Supplies ShopRepository by taking a NetworkAvailabilityChecker and a ShopSource from their
 * providers and passing them to ShopsApiModule, which constructs a new repository from the two. If
 * those providers are NetworkClientFactory and ShopsApiFactory, one get runs the whole chain from
 * Config through OkHttpClient and Retrofit to the API.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;

public final class ShopsApiClientFactory implements Factory<ShopRepository> {
  private final ShopsApiModule module;

  private final Provider<NetworkAvailabilityChecker> networkClientProvider;

  private final Provider<ShopSource> shopsApiProvider;

  public ShopsApiClientFactory(
      ShopsApiModule module,
      Provider<NetworkAvailabilityChecker> networkClientProvider,
      Provider<ShopSource> shopsApiProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert shopsApiProvider != null;
    this.shopsApiProvider = shopsApiProvider;
  }

  @Override
  public ShopRepository get() {
    return provideShopsApiClient();
  }

  public static Factory<ShopRepository> create(
      ShopsApiModule module,
      Provider<NetworkAvailabilityChecker> networkClientProvider,
      Provider<ShopSource> shopsApiProvider) {
    return new ShopsApiClientFactory(module, networkClientProvider, shopsApiProvider);
  }

  /**
   * The checker is fetched before the API. The module uses a constructor, so the null check cannot
   * trip.
   */
  public ShopRepository provideShopsApiClient() {
    return Preconditions.checkNotNull(
        module.createShopsApiClient(networkClientProvider.get(), shopsApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
