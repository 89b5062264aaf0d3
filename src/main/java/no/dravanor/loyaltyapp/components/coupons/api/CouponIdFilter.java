package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CouponIdFilter implements rx.b.e {
    private final String couponId;

    private CouponIdFilter(String couponId) {
        this.couponId = couponId;
    }

    public static rx.b.e create(String couponId) {
        return new CouponIdFilter(couponId);
    }

    @Override
    public Object a(Object arg) {
        Coupon coupon = (Coupon) arg;
        return coupon.getId().equals(couponId);
    }
}
