/*
 * Shared stateless flatMap step in CouponsRepository.getCoupon that emits each category of the
 * list in order; an empty list gives a stream that completes with no items.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.Observable;

final class ListToObservableFunc implements rx.functions.Func1 {
    private final static ListToObservableFunc INSTANCE = new ListToObservableFunc();

    private ListToObservableFunc() {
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
