/*
 * Holds one method that builds a CouponCategoriesPresenter from a category list source and an
 * analytics object; it keeps no state, so each call returns a new presenter.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;

public class CouponCategoriesProvider {
    public CouponCategoriesPresenter createCategoriesController(
            CachedObservable<List<Category>> categoriesSourceCache,
            CouponsAnalytics analytics) {
        return new CouponCategoriesPresenter(categoriesSourceCache, analytics);
    }
}
