/*
 * Side effect for CouponsRepository.activateCoupon that hands each emitted coupon, with the
 * category id given at creation, to repository.trackCoupon, which reports it only if it is
 * activated. The value in the stream passes through unchanged.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CacheCouponAction implements rx.functions.Action1 {
    private final CouponsRepository repository;
    private final String categoryId;

    private CacheCouponAction(CouponsRepository repository, String categoryId) {
        this.repository = repository;
        this.categoryId = categoryId;
    }

    public static rx.functions.Action1 create(CouponsRepository repository, String categoryId) {
        return new CacheCouponAction(repository, categoryId);
    }

    @Override
    public void call(Object arg) {
        repository.trackCoupon(categoryId, (Coupon) arg);
    }
}
