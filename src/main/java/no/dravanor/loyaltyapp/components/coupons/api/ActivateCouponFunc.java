package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

import rx.c_2;

final class ActivateCouponFunc implements rx.b.e {
    private final CouponsRepository repository;
    private final String couponId;

    private ActivateCouponFunc(CouponsRepository repository, String couponId) {
        this.repository = repository;
        this.couponId = couponId;
    }

    public static rx.b.e create(CouponsRepository repository, String couponId) {
        return new ActivateCouponFunc(repository, couponId);
    }

    @Override
    public Object a(Object arg) {
        Coupon coupon = (Coupon) arg;
        return c_2.a(
                c_2.a(coupon),
                repository.api.activateCoupon(repository.requestFactory.createActivateRequest(couponId)),
                PairWithResponseFunc.getInstance()
        );
    }
}
