/*
 * Predicate for takeFirst in CouponsRepository.activateCouponAt that is true when a coupon's id
 * equals the id given at creation. The coupon's id must be non-null because equals is called on
 * it.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CouponIdFilter implements rx.functions.Func1 {
    private final String couponId;

    private CouponIdFilter(String couponId) {
        this.couponId = couponId;
    }

    public static rx.functions.Func1 create(String couponId) {
        return new CouponIdFilter(couponId);
    }

    @Override
    public Object call(Object arg) {
        Coupon coupon = (Coupon) arg;
        return coupon.getId().equals(couponId);
    }
}
