/*
 * Despite its name, this factory produces a ShopListAdapter. It resolves a ShopTextFormatter and a
 * Config from their providers and passes both to ShopsModule.createShopsController. Resolution
 * happens on every get(), not at construction, and no result is kept between calls.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopListAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;

public final class ShopRepositoryProvider implements Factory<ShopListAdapter>
{
  private static final boolean assertionsOff;
  private final Provider<Config> configProvider;
  private final ShopsModule module;
  /**
   * Named as a repository provider but typed to ShopTextFormatter, which is the type the shop
   * modules' getRepository methods return.
   */
  private final Provider<ShopTextFormatter> repositoryProvider;

  static
  {
    assertionsOff = true;
  }

  public ShopRepositoryProvider(ShopsModule module, Provider<ShopTextFormatter> repositoryProvider, Provider<Config> configProvider)
  {
    // assertionsOff is always true, so none of these checks throw and null providers are stored
    // unchecked.
    if ((!assertionsOff) && (module == null))
      throw new AssertionError();
    this.module = module;
    if ((!assertionsOff) && (repositoryProvider == null))
      throw new AssertionError();
    this.repositoryProvider = repositoryProvider;
    if ((!assertionsOff) && (configProvider == null))
      throw new AssertionError();
    this.configProvider = configProvider;
  }

  public static Factory<ShopListAdapter> create(ShopsModule module, Provider<ShopTextFormatter> repositoryProvider, Provider<Config> configProvider)
  {
    return new ShopRepositoryProvider(module, repositoryProvider, configProvider);
  }

  public ShopListAdapter createShopRepository()
  {
    // The formatter is resolved before the config; a null controller from the module triggers a
    // NullPointerException with this message instead of reaching callers.
    return Preconditions.checkNotNull(module.createShopsController(repositoryProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShopListAdapter get()
  {
    return createShopRepository();
  }
}
