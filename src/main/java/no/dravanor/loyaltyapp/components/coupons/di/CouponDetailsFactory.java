/*
 * Dagger factory that builds a CategoryDetailsPresenter by calling
 * CategoryDetailsModule.provideCouponDetails with a cached category observable and a
 * CouponsAnalytics instance, each taken from its own provider. Nothing is stored between calls, so
 * every get asks both providers again and returns whatever the module makes.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;

public final class CouponDetailsFactory implements Factory<no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter> {
  private final CategoryDetailsModule module;
  private final Provider<CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category>> categoriesProvider;
  private final Provider<CouponsAnalytics> analyticsProvider;

  public CouponDetailsFactory(
      CategoryDetailsModule module,
      Provider<CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category>> categoriesProvider,
      Provider<CouponsAnalytics> analyticsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert categoriesProvider != null;
    this.categoriesProvider = categoriesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter get() {
    return provideCouponDetails();
  }

  public static Factory<no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter> create(
      CategoryDetailsModule module,
      Provider<CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category>> categoriesProvider,
      Provider<CouponsAnalytics> analyticsProvider) {
    return new CouponDetailsFactory(module, categoriesProvider, analyticsProvider);
  }

  public no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter provideCouponDetails() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // caller never receives a null presenter.
    return Preconditions.checkNotNull(
        module.provideCouponDetails(categoriesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
