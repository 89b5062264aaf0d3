package no.dravanor.loyaltyapp.components.coupons.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.c_2;

final class CategoryListToObservableFunc implements rx.b.e {
    private final static CategoryListToObservableFunc INSTANCE = new CategoryListToObservableFunc();

    private CategoryListToObservableFunc() {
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
