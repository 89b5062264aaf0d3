/*
 * Shared stateless flatMap step that expands one category into a stream of its coupons in list
 * order. CouponsRepository.activateCouponAt uses it between the category match and the coupon
 * match.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.Observable;

final class CategoryToCouponsFunc implements rx.functions.Func1 {
    private final static CategoryToCouponsFunc INSTANCE = new CategoryToCouponsFunc();

    private CategoryToCouponsFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        Category category = (Category) arg;
        return Observable.from(category.getCoupons());
    }
}
