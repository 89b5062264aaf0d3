/*
 * Supplies ShopFilter from ShopsModule, which returns a new DefaultShopFilter on every get.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.shops.ShopFilter;

public final class ShopsFactory implements Factory<ShopFilter> {
  private final ShopsModule module;

  public ShopsFactory(ShopsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShopFilter get() {
    return provideShops();
  }

  public static Factory<ShopFilter> create(ShopsModule module) {
    return new ShopsFactory(module);
  }

  /**
   * The module constructs the filter directly, so this NullPointerException check never fires for
   * the shown module.
   */
  public ShopFilter provideShops() {
    return Preconditions.checkNotNull(
        module.createShops(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
