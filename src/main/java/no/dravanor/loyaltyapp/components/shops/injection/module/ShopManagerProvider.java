/*
 * Factory that assembles a ShopsView by passing the values of five injected providers to
 * ShopsModule.createShopsManager. Those providers supply the repository, the reactive and plain
 * shop-list cache providers, analytics and config. None of them is resolved in the constructor,
 * only when get() runs, so a failing provider shows up at that point. ShopListRxProvider and
 * ShopListProvider match the two list provider types. Each get() resolves all five again and calls
 * the module again.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopsView;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.cache.CacheProvider;
import no.dravanor.loyaltyapp.components.shops.cache.RxCacheProvider;

public final class ShopManagerProvider
  implements Factory<ShopsView>
{
  private final Provider<Config> configProvider;
  private static final boolean assertionsOff;
  /**
   * Supplies the reactive variant of the shop-list cache; listProvider below supplies the plain
   * variant of the same list type.
   */
  private final Provider<RxCacheProvider<List<Shop>>> listRxProvider;
  private final Provider<CacheProvider<List<Shop>>> listProvider;
  private final ShopsModule module;
  private final Provider<ShopAnalytics> analyticsProvider;
  private final Provider<ShopRepository> sourceProvider;

  static
  {
    assertionsOff = true;
  }

  public ShopManagerProvider(ShopsModule module, Provider<ShopRepository> source, Provider<RxCacheProvider<List<Shop>>> listRxProvider, Provider<CacheProvider<List<Shop>>> listProvider, Provider<ShopAnalytics> analyticsDependency, Provider<Config> configProvider)
  {
    // With assertionsOff always true these checks are inert; a null provider surfaces as a
    // NullPointerException on the first get().
    if ((!assertionsOff) && (module == null))
      throw new AssertionError();
    this.module = module;
    if ((!assertionsOff) && (source == null))
      throw new AssertionError();
    sourceProvider = source;
    if ((!assertionsOff) && (listRxProvider == null))
      throw new AssertionError();
    this.listRxProvider = listRxProvider;
    if ((!assertionsOff) && (listProvider == null))
      throw new AssertionError();
    this.listProvider = listProvider;
    if ((!assertionsOff) && (analyticsDependency == null))
      throw new AssertionError();
    analyticsProvider = analyticsDependency;
    if ((!assertionsOff) && (configProvider == null))
      throw new AssertionError();
    this.configProvider = configProvider;
  }

  public static Factory<ShopsView> create(ShopsModule module, Provider<ShopRepository> source, Provider<RxCacheProvider<List<Shop>>> listRxProvider, Provider<CacheProvider<List<Shop>>> listProvider, Provider<ShopAnalytics> analyticsDependency, Provider<Config> configProvider)
  {
    return new ShopManagerProvider(module, source, listRxProvider, listProvider, analyticsDependency, configProvider);
  }

  public ShopsView createShopManager()
  {
    // Providers are called in argument order (repository, Rx list, plain list, analytics, config)
    // before the module runs; if any of them throws, createShopsManager is never reached. A null
    // result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.createShopsManager(sourceProvider.get(), listRxProvider.get(), listProvider.get(), analyticsProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShopsView get()
  {
    return createShopManager();
  }
}
