/*
 * Serves coupon categories from a cache that is filled from the list endpoint, and builds the
 * activation flows on top of it. getCategories wraps GetCategoriesFunc with the inherited
 * withCache. getCoupon and activateCoupon narrow that list to one category or coupon and record
 * activated coupons, while activateCouponAt also calls the activation endpoint and records the
 * resulting date. The helper functions read the package-private fields api, requestFactory and
 * settings directly, and trackCoupon is their shared route to the tracker.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEvent;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.coupons.util.ValidityMapper;
import no.dravanor.loyaltyapp.components.networking2.Cache;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;

import rx.Observable;

public class CouponsRepository extends NetworkCachedRepository {
    final CouponsApi api;
    final CouponsRequestFactory requestFactory;
    private final Cache<List<Category>> cache;
    private final CouponEventsTracker tracker;
    final no.dravanor.loyaltyapp.components.coupons.CouponsConfig settings;

    public CouponsRepository(CouponsApi couponsApi, CouponsRequestFactory requestFactory, NetworkAvailabilityChecker availabilityChecker, CouponEventsTracker tracker, no.dravanor.loyaltyapp.components.coupons.CouponsConfig component) {
        super(availabilityChecker);
        this.api = couponsApi;
        this.requestFactory = requestFactory;
        // createCache comes from NetworkCachedRepository; clear() empties this same instance.
        this.cache = createCache();
        this.tracker = tracker;
        settings = component;
    }

    public Observable<List<Category>> getCategories() {
        return withCache(cache, GetCategoriesFunc.create(this));
    }

    public Observable<Category> getCoupon(final String categoryId) {
        // takeFirst completes after the first category with the given id, or completes empty if
        // none matches. On each subscription, doOnNext then tracks that category's activated
        // coupons.
        return getCategories()
                .flatMap(ListToObservableFunc.getInstance())
                .takeFirst(CategoryIdFilter.create(categoryId))
                .doOnNext(CacheActivatedCouponsAction.create(this, categoryId));
    }

    public Observable<Coupon> activateCoupon(final String categoryId, final String couponId) {
        // Sends no activation request. It picks the coupon out of the category and tracks it only
        // if it is already activated.
        return getCoupon(categoryId)
                .flatMap(CategoryCouponsFunc.getInstance())
                .takeFirst(CouponIdMatchFunc.create(couponId))
                .doOnNext(CacheCouponAction.create(this, categoryId));
    }

    public Observable<Date> activateCouponAt(final String categoryId, final String couponId) {
        // The activation request is sent only after both takeFirst matches succeed. If the
        // category or the coupon is missing, the stream completes without a date.
        return getCategories()
                .flatMap(CategoryListToObservableFunc.getInstance())
                .takeFirst(CategoryMatchFunc.create(categoryId))
                .flatMap(CategoryToCouponsFunc.getInstance())
                .takeFirst(CouponIdFilter.create(couponId))
                .flatMap(ActivateCouponFunc.create(this, couponId))
                .map(CouponDateFunc.create(this, categoryId));
    }

    // Only activated coupons are reported to the tracker.
    final void trackCoupon(String categoryId, Coupon coupon) {
        if (coupon.isActivated()) {
            // The ValidityMapper filter, built from the coupon's validity, drops events before
            // they reach the tracker.
            Observable.just(CouponEvent.create(categoryId, coupon))
                    .filter(ValidityMapper.create(coupon.getValidity()))
                    .subscribe(TrackEventAction.create(tracker));
        }
    }

    /**
     * Clears the cached categories.
     */
    public void clear() {
        cache.clear();
    }

}
