/*
 * Builds the category-details objects for one category id. provideCouponCategories wraps a
 * repository in a category observable, and provideCouponDetails builds the presenter from such an
 * observable and an analytics tracker.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;

/**
 * Holds the category id given at construction and passes it to every CategoriesProvider and
 * CategoryDetailsPresenter it builds.
 */
public class CategoryDetailsModule {
    private final String categoryId;

    /**
     * categoryId is stored unchecked, so a null reaches every provider and presenter this module
     * builds.
     */
    public CategoryDetailsModule(String categoryId) {
        this.categoryId=categoryId;
    }

    /**
     * Returns the configured activation time in seconds. CouponCountFactory rejects a null result.
     */
    public Integer provideActivationTimeInSeconds(no.dravanor.loyaltyapp.components.coupons.CouponsConfig config) {
        // A null config throws NullPointerException here.
        return config.getActivationTimeInSeconds();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> provideCouponCategories(CouponsRepository api) {
        // Each call builds a new CategoriesProvider; the module keeps no instance.
        return new no.dravanor.loyaltyapp.components.coupons.categories.data.CategoriesProvider(api, categoryId);
    }

    public no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter provideCouponDetails(CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> categories, CouponsAnalytics couponTracker) {
        // The presenter gets the same categoryId as the providers, which ties both to one
        // category.
        return new no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter(categoryId, categories, couponTracker);
    }

}
