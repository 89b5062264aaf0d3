/*
 * Predicate for takeFirst in CouponsRepository.getCoupon that is true when a category's id equals
 * the id given at creation. equals is called on the category's id, so that id must be non-null.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

final class CategoryIdFilter implements rx.functions.Func1 {
    private final String categoryId;

    private CategoryIdFilter(String categoryId) {
        this.categoryId = categoryId;
    }

    public static rx.functions.Func1 create(final String categoryId) {
        return new CategoryIdFilter(categoryId);
    }

    @Override
    public Object call(Object arg) {
        Category category = (Category) arg;
        return category.getId().equals(categoryId);
    }
}
