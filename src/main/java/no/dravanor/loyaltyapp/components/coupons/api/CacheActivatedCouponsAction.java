/*
 * Side effect that CouponsRepository.getCoupon runs on the matched category. It walks the
 * category's coupons and passes each activated one, tagged with the category id given at creation,
 * to repository.trackCoupon. The emitted category itself is left unchanged.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

final class CacheActivatedCouponsAction implements rx.functions.Action1 {
    private final CouponsRepository repository;
    private final String categoryId;

    private CacheActivatedCouponsAction(CouponsRepository repository, String categoryId) {
        this.repository = repository;
        this.categoryId = categoryId;
    }

    public static rx.functions.Action1 create(CouponsRepository repository, String categoryId) {
        return new CacheActivatedCouponsAction(repository, categoryId);
    }

    @Override
    public void call(Object arg) {
        Category category = (Category) arg;
        for (Coupon activeCoupon : category.getCoupons()) {
            // trackCoupon checks isActivated again, so this test only saves calls.
            if (activeCoupon.isActivated()) {
                repository.trackCoupon(categoryId, activeCoupon);
            }
        }
    }
}
