package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.CategoriesResponse;

final class ExtractCategoriesFunc implements rx.b.e {
    private final static ExtractCategoriesFunc INSTANCE = new ExtractCategoriesFunc();

    private ExtractCategoriesFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object arg) {
        CategoriesResponse response = (CategoriesResponse) arg;
        return response.getCategories();
    }
}
