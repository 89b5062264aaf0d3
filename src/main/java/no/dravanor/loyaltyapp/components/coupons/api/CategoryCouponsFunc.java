package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.c_2;

/**
 * Same body as CategoryToCouponsFunc. activateCoupon uses this one; activateCouponAt uses the
 * other.
 */
final class CategoryCouponsFunc implements rx.b.e {
    private final static CategoryCouponsFunc INSTANCE = new CategoryCouponsFunc();

    private CategoryCouponsFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object arg) {
        Category category = (Category) arg;
        return c_2.a(category.getCoupons());
    }
}
