/*
 * App-wide set of coupon dependencies that screen-level components draw on.
 * DaggerCategoriesComponent reads its parent only through these getters, wrapping the ones it uses
 * in providers that reject a null return.
 */
package no.dravanor.loyaltyapp.components.coupons.component;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public interface CouponsComponent {
    /**
     * In DaggerCouponsComponent every getter here is scoped, so repeated calls return one shared
     * instance per component.
     */
    CachedObservable<List<Category>> getCouponsObservable();

    CategoryMapper getCategoryRepository();

    CouponDateSourceCache getCouponDetailsRepository();

    SessionManager getIdentityProvider();

    CouponsAnalytics getAnalytics();

    CouponsConfig getCouponsConfig();

    CouponsRepository getCouponsApi();

    /**
     * Returns the CouponEventsTracker that DaggerCouponsComponent also passes into the
     * CouponsRepository.
     */
    CouponEventsTracker getCouponsCache();

    ActivityContext getErrorMessages();
}
