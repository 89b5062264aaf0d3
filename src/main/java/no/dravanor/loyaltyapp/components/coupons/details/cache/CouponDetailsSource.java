package no.dravanor.loyaltyapp.components.coupons.details.cache;

import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Supplies a coupon's details as a ThreadedObservable. createObservable calls the repository's
 * activateCoupon with the stored code and couponId. The io scheduler and the Android main-thread
 * scheduler go to the base class. The presenter subscribes through load() on every loadCoupon and
 * reloadCoupon call.
 */
public class CouponDetailsSource extends ThreadedObservable<Coupon> {
    final private String code;
    final private String couponId;
    final private CouponsRepository api;

    public CouponDetailsSource(CouponsRepository api, String couponId, String code) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.api = api;
        this.couponId = couponId;
        this.code = code;
    }

    @Override
    protected Observable<Coupon> createObservable() {
        return api.activateCoupon(code, couponId);
    }
}
