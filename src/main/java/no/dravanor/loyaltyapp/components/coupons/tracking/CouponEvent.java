/*
 * Immutable pair of a category id and a coupon, made only through create(); it is the value that
 * CouponEventsTracker carries.
 */
package no.dravanor.loyaltyapp.components.coupons.tracking;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

/**
 * An activated coupon, with the category it was activated in.
 */
public class CouponEvent {
    private final String categoryId;
    private final Coupon coupon;

    private CouponEvent(String categoryId, Coupon coupon) {
        this.categoryId = categoryId;
        this.coupon = coupon;
    }

    public static CouponEvent create(String categoryId, Coupon coupon) {
        return new CouponEvent(categoryId, coupon);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Reads the id from the held coupon on each call, so a null coupon throws NullPointerException
     * here.
     */
    public String getCouponId() {
        return coupon.getId();
    }
}
