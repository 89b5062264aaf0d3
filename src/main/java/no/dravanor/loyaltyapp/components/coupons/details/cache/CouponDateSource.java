/*
 * Supplies the activation date for one coupon and code. createObservable asks the repository's
 * activateCouponAt for that pair. The io scheduler and the Android main-thread scheduler are
 * passed to the CachedObservable base class.
 */
package no.dravanor.loyaltyapp.components.coupons.details.cache;

import java.util.Date;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponDateSource extends CachedObservable<Date> {
    final private String code;
    final private CouponsRepository api;
    final private String couponId;

    public CouponDateSource(CouponsRepository api, String couponId, String code) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.api = api;
        this.code = code;
        this.couponId = couponId;
    }

    @Override
    protected Observable<Date> createObservable() {
        // The base class calls this to build the request; this method keeps no result of its own.
        return api.activateCouponAt(couponId, code);
    }
}
