/*
 * Predicate used by takeFirst in CouponsRepository.activateCoupon to keep the first coupon whose
 * id equals the id given at creation. A null coupon id would throw on the equals call.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CouponIdMatchFunc implements rx.functions.Func1 {
    private final String couponId;

    private CouponIdMatchFunc(String couponId) {
        this.couponId = couponId;
    }

    public static rx.functions.Func1 create(String couponId) {
        return new CouponIdMatchFunc(couponId);
    }

    @Override
    public Object call(Object arg) {
        Coupon coupon = (Coupon) arg;
        return coupon.getId().equals(couponId);
    }
}
