package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CouponIdMatchFunc implements rx.b.e {
    private final String couponId;

    private CouponIdMatchFunc(String couponId) {
        this.couponId = couponId;
    }

    public static rx.b.e create(String couponId) {
        return new CouponIdMatchFunc(couponId);
    }

    @Override
    public Object a(Object arg) {
        Coupon coupon = (Coupon) arg;
        return coupon.getId().equals(couponId);
    }
}
