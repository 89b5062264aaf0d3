/*
 * Holds one coupon id and turns shared dependencies into the per-coupon objects of the details
 * screen: the tracker, the expiry-date observable, the coupon source and the presenter. Each
 * method combines its arguments with the stored couponId, and the presenter method takes the
 * outputs of the other three.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsTracker;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDetailsSource;

public class DetailsModule {
    private final String couponId;

    public DetailsModule(String couponId) {
        // Not null-checked; the value is forwarded unchanged to the tracker, the date lookup and
        // the coupon source.
        this.couponId = couponId;
    }

    public CouponDetailsTracker provideDetailsMetrics(CouponsAnalytics analytics, String kitchenId) {
        return new CouponDetailsTracker(analytics, kitchenId, couponId);
    }

    public CachedObservable<Date> provideDate(CouponDateSourceCache repository, String apiKey) {
        // The repository decides whether an existing observable is reused for this apiKey and
        // couponId pair; this method only forwards the pair.
        return repository.getOrCreate(apiKey, couponId);
    }

    public ThreadedObservable<Coupon> provideRepository(CouponsRepository api, String apiKey) {
        return new CouponDetailsSource(api, couponId, apiKey);
    }

    public CouponDetailsPresenter provideDetailsPresenter(ThreadedObservable<Coupon> couponObservable, CachedObservable<Date> expiryDateCache, CouponDetailsTracker metrics, CouponsConfig config) {
        return new CouponDetailsPresenter(couponObservable, expiryDateCache, metrics, config);
    }
}
