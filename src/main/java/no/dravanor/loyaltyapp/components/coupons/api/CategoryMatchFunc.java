package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

final class CategoryMatchFunc implements rx.b.e {
    private final String categoryId;

    private CategoryMatchFunc(String categoryId) {
        this.categoryId = categoryId;
    }

    public static rx.b.e create(String categoryId) {
        return new CategoryMatchFunc(categoryId);
    }

    @Override
    public Object a(Object arg) {
        Category category = (Category) arg;
        return category.getId().equals(categoryId);
    }
}
