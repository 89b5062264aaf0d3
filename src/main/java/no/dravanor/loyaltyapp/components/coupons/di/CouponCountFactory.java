/*
 * Dagger factory for an Integer: on each get it fetches a CouponsConfig from its provider and
 * passes it to CategoryDetailsModule.provideActivationTimeInSeconds. checkNotNull rejects a null
 * result with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponCountFactory implements Factory<Integer> {
  private final CategoryDetailsModule module;
  private final Provider<no.dravanor.loyaltyapp.components.coupons.CouponsConfig> provider;

  public CouponCountFactory(
      CategoryDetailsModule module,
      Provider<no.dravanor.loyaltyapp.components.coupons.CouponsConfig> provider) {
    // These asserts run only when assertions are enabled. Without them a null argument is accepted
    // here and fails on the first get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Integer get() {
    return provideCouponCount();
  }

  public static Factory<Integer> create(
      CategoryDetailsModule module, Provider<no.dravanor.loyaltyapp.components.coupons.CouponsConfig> provider) {
    return new CouponCountFactory(module, provider);
  }

  public Integer provideCouponCount() {
    return Preconditions.checkNotNull(
        module.provideActivationTimeInSeconds(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
