package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

final class CategoryIdFilter implements rx.b.e {
    private final String categoryId;

    private CategoryIdFilter(String categoryId) {
        this.categoryId = categoryId;
    }

    public static rx.b.e create(final String categoryId) {
        return new CategoryIdFilter(categoryId);
    }

    @Override
    public Object a(Object arg) {
        Category category = (Category) arg;
        return category.getId().equals(categoryId);
    }
}
