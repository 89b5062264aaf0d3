package no.dravanor.loyaltyapp.components.coupons.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.c_2;

/**
 * Same body as CategoryListToObservableFunc. getCoupon uses this one; activateCouponAt uses the
 * other.
 */
final class ListToObservableFunc implements rx.b.e {
    private final static ListToObservableFunc INSTANCE = new ListToObservableFunc();

    private ListToObservableFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object arg) {
        List<Category> list = (List<Category>) arg;
        return c_2.a(list);
    }
}
