/*
 * Shared stateless flatMap step that unpacks a list of categories into a stream emitting each one
 * in list order, as CouponsRepository.activateCouponAt uses it; an empty list gives a stream that
 * completes with no items.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.Observable;

final class CategoryListToObservableFunc implements rx.functions.Func1 {
    private final static CategoryListToObservableFunc INSTANCE = new CategoryListToObservableFunc();

    private CategoryListToObservableFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        List<Category> list = (List<Category>) arg;
        return Observable.from(list);
    }
}
