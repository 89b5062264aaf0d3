/*
 * Turns a matched coupon into a stream that sends the activation request for the stored coupon id
 * and pairs the coupon with the server's response. CouponsRepository.activateCouponAt applies it
 * through flatMap and passes each pair to CouponDateFunc.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

import rx.Observable;

final class ActivateCouponFunc implements rx.functions.Func1 {
    private final CouponsRepository repository;
    private final String couponId;

    private ActivateCouponFunc(CouponsRepository repository, String couponId) {
        this.repository = repository;
        this.couponId = couponId;
    }

    public static rx.functions.Func1 create(CouponsRepository repository, String couponId) {
        return new ActivateCouponFunc(repository, couponId);
    }

    @Override
    public Object call(Object arg) {
        Coupon coupon = (Coupon) arg;
        // just emits a single coupon, so combineLatest emits one pair per response the request
        // yields, and an error from the request ends the stream.
        return Observable.combineLatest(
                Observable.just(coupon),
                repository.api.activateCoupon(repository.requestFactory.createActivateRequest(couponId)),
                PairWithResponseFunc.getInstance()
        );
    }
}
