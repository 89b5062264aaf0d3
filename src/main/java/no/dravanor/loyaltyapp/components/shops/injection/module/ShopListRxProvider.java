/*
 * Dagger-style factory that yields an RxCacheProvider for the shop list by passing a
 * ShopRepository to ShopsModule.createApiShopsLoader. The repository is resolved on each get(),
 * not at construction, and the module is asked anew each time; nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.cache.RxCacheProvider;

public final class ShopListRxProvider implements Factory<RxCacheProvider<List<Shop>>>
{
  /**
   * Fixed to true in the static block, which disables the constructor's null checks.
   */
  private static final boolean assertionsOff;
  private final ShopsModule module;
  private final Provider<ShopRepository> sourceProvider;

  static
  {
    assertionsOff = true;
  }

  public ShopListRxProvider(ShopsModule module, Provider<ShopRepository> repository)
  {
    // assertionsOff is always true, so the null checks never run and null providers are kept.
    if ((!assertionsOff) && (module == null))
      throw new AssertionError();
    this.module = module;
    if ((!assertionsOff) && (repository == null))
      throw new AssertionError();
    sourceProvider = repository;
  }

  public static Factory<RxCacheProvider<List<Shop>>> create(ShopsModule module, Provider<ShopRepository> repository)
  {
    return new ShopListRxProvider(module, repository);
  }

  public RxCacheProvider<List<Shop>> createShopListRx()
  {
    // The repository provider is resolved first; a null from the module becomes a
    // NullPointerException carrying this message instead of reaching callers.
    return Preconditions.checkNotNull(module.createApiShopsLoader(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxCacheProvider<List<Shop>> get()
  {
    return createShopListRx();
  }
}
