/*
 * Creates a cached source for one category from a shared repository, so callers need only the
 * category id.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.data;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

/**
 * Hands each coupon list the source of its own category.
 */
public class CategoryMapper {
    private final CouponsRepository repository;

    public CategoryMapper(CouponsRepository repository) {
        this.repository = repository;
    }

    public CachedObservable<Category> mapCategories(String categoryId) {
        // Each call builds a new provider. Two calls with the same id do not share a cache
        // instance with each other.
        return new CategoriesProvider(repository, categoryId);
    }
}
