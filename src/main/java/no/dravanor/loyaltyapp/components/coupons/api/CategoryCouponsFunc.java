/*
 * Shared stateless flatMap step that turns one category into a stream emitting each of its coupons
 * in list order; CouponsRepository.activateCoupon uses it after picking the category.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.Observable;

final class CategoryCouponsFunc implements rx.functions.Func1 {
    private final static CategoryCouponsFunc INSTANCE = new CategoryCouponsFunc();

    private CategoryCouponsFunc() {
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
