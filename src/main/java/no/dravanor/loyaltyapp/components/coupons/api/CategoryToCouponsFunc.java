package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.c_2;

final class CategoryToCouponsFunc implements rx.b.e {
    private final static CategoryToCouponsFunc INSTANCE = new CategoryToCouponsFunc();

    private CategoryToCouponsFunc() {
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
