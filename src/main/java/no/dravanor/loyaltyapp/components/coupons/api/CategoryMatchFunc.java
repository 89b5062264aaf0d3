/*
 * Predicate used by takeFirst in CouponsRepository.activateCouponAt to keep the first category
 * whose id equals the id given at creation. equals is called on the category's id, so it must be
 * non-null.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

final class CategoryMatchFunc implements rx.functions.Func1 {
    private final String categoryId;

    private CategoryMatchFunc(String categoryId) {
        this.categoryId = categoryId;
    }

    public static rx.functions.Func1 create(String categoryId) {
        return new CategoryMatchFunc(categoryId);
    }

    @Override
    public Object call(Object arg) {
        Category category = (Category) arg;
        return category.getId().equals(categoryId);
    }
}
