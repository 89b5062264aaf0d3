/*
 * Builds the categories presenter from two inputs drawn from providers, the category list source
 * and the coupons analytics, and passes them to
 * CouponCategoriesProvider.createCategoriesController. Its module is a CouponCategoriesProvider,
 * not CouponsModule, so the presenter's creation can be changed without touching CouponsModule.
 * Each get call creates a new presenter.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;

public final class CouponCategoriesPresenterFactory implements Factory<CouponCategoriesPresenter> {
    private final CouponCategoriesProvider module;

    private final Provider<CachedObservable<List<Category>>> categoriesSourceProvider;

    private final Provider<CouponsAnalytics> analyticsProvider;

    public CouponCategoriesPresenterFactory(CouponCategoriesProvider module,
                                      Provider<CachedObservable<List<Category>>> categoriesSourceProvider,
                                      Provider<CouponsAnalytics> analyticsProvider) {
        assert module != null;
        this.module = module;
        assert categoriesSourceProvider != null;
        this.categoriesSourceProvider = categoriesSourceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public CouponCategoriesPresenter get() {
        return Preconditions.checkNotNull(
                module.createCategoriesController(categoriesSourceProvider.get(), analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameter is named differently from the field, but it is the same categories source
     * provider and is passed straight to the constructor.
     */
    public static Factory<CouponCategoriesPresenter> create(CouponCategoriesProvider module,
                                        Provider<CachedObservable<List<Category>>> categoriesSourceCacheProvider,
                                        Provider<CouponsAnalytics> analyticsProvider) {
        return new CouponCategoriesPresenterFactory(module, categoriesSourceCacheProvider, analyticsProvider);
    }
}
