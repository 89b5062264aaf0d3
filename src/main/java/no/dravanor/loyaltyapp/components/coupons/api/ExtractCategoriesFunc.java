/*
 * Shared stateless map step in GetCategoriesFunc that pulls the category list out of a decoded
 * CategoriesResponse. It runs after ResponseBodyFunc, so a null body throws here.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.CategoriesResponse;

final class ExtractCategoriesFunc implements rx.functions.Func1 {
    private final static ExtractCategoriesFunc INSTANCE = new ExtractCategoriesFunc();

    private ExtractCategoriesFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        CategoriesResponse response = (CategoriesResponse) arg;
        return response.getCategories();
    }
}
