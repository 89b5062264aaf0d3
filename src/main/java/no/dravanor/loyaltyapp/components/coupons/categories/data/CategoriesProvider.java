/*
 * Fetches one category and its coupons by id. CachedObservable runs createObservable with the two
 * schedulers passed to its constructor; the category id is fixed at construction, so each category
 * needs its own instance.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.data;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One offer category with its coupons, read through the repository's cache.
 */
public class CategoriesProvider extends CachedObservable<Category> {
    private final CouponsRepository repository;
    private final String categoryId;

    public CategoriesProvider(CouponsRepository repository, String categoryId) {
        // Passes the RxJava IO scheduler and the Android main-thread scheduler to
        // CachedObservable, which decides how it uses them.
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.repository = repository;
        this.categoryId = categoryId;
    }

    @Override
    protected Observable<Category> createObservable() {
        // The repository call is keyed by this instance's category id; its name notwithstanding,
        // it yields a Category.
        return repository.getCoupon(categoryId);
    }
}
