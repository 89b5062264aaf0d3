/*
 * Bridges injection to CategoryDetailsModule for the category observable. Nothing is cached here,
 * so two get() calls yield two separate objects, both built for the module's single category id.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;

/**
 * Each get() asks apiProvider for a repository, and the module wraps it in a new
 * CategoriesProvider with its own key.
 */
public final class CategoriesProviderFactory implements Factory<CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category>> {
  private final CategoryDetailsModule module;
  private final Provider<CouponsRepository> apiProvider;

  public CategoriesProviderFactory(
      CategoryDetailsModule module, Provider<CouponsRepository> apiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // is stored and fails with NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> get() {
    // get() and provideCouponCategories() take the same path; get() is the entry point that
    // Provider consumers call.
    return provideCouponCategories();
  }

  /**
   * create() is a plain constructor call and adds no checks of its own.
   */
  public static Factory<CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category>> create(
      CategoryDetailsModule module, Provider<CouponsRepository> apiProvider) {
    return new CategoriesProviderFactory(module, apiProvider);
  }

  public CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> provideCouponCategories() {
    // A null from the module throws NullPointerException with this message and is never injected.
    return Preconditions.checkNotNull(
        module.provideCouponCategories(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
