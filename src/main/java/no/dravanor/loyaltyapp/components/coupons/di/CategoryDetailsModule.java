package no.dravanor.loyaltyapp.components.coupons.di;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;

/**
 * Holds the API key given at construction and passes it to every CategoriesProvider and
 * CategoryDetailsPresenter it builds.
 */
public class CategoryDetailsModule {
    private final String apiKey;

    public CategoryDetailsModule(String apiKey) {
        this.apiKey=apiKey;
    }

    /**
     * Returns the configured activation time in seconds. CouponCountFactory rejects a null result.
     */
    public Integer provideCouponCount(no.dravanor.loyaltyapp.components.coupons.CouponsConfig config) {
        return config.getActivationTimeInSeconds();
    }

    public String getApiKey() {
        return apiKey;
    }

    public CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> provideCouponCategories(CouponsRepository api) {
        return new no.dravanor.loyaltyapp.components.coupons.categories.data.CategoriesProvider(api, apiKey);
    }

    public no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter provideCouponDetails(CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> counter, CouponsAnalytics couponTracker) {
        return new no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter(apiKey, counter, couponTracker);
    }

}
