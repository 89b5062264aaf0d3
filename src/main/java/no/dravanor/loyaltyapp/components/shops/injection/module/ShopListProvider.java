/*
 * Dagger-style factory that yields a CacheProvider for the shop list by handing a ShopFilter to
 * ShopsModule.createShopsLoader. Nothing is kept between calls: each get() goes through
 * createShopList, which pulls a ShopFilter from its provider and asks the module again.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.shops.ShopFilter;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.cache.CacheProvider;

public final class ShopListProvider implements Factory<CacheProvider<List<Shop>>>
{
  /**
   * Fixed to true in the static block, which switches off the constructor's null checks.
   */
  private static final boolean assertionsOff;
  private final ShopsModule module;
  private final Provider<ShopFilter> shopsProvider;

  static
  {
    assertionsOff = true;
  }

  public ShopListProvider(ShopsModule module, Provider<ShopFilter> shopsModule)
  {
    // assertionsOff is always true, so these checks never throw; a null argument is stored and
    // fails only when get() runs.
    if ((!assertionsOff) && (module == null))
      throw new AssertionError();
    this.module = module;
    if ((!assertionsOff) && (shopsModule == null))
      throw new AssertionError();
    shopsProvider = shopsModule;
  }

  public static Factory<CacheProvider<List<Shop>>> create(ShopsModule module, Provider<ShopFilter> shopsModule)
  {
    return new ShopListProvider(module, shopsModule);
  }

  public CacheProvider<List<Shop>> createShopList()
  {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null loader.
    return Preconditions.checkNotNull(module.createShopsLoader(shopsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CacheProvider<List<Shop>> get()
  {
    return createShopList();
  }
}
