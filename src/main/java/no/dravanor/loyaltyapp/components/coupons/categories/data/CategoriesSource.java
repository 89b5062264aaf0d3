/*
 * Fetches the full list of offer categories through CachedObservable, built with the same IO and
 * main-thread schedulers as the single-category provider.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.data;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All offer categories, read through the repository's cache.
 */
public class CategoriesSource extends CachedObservable<List<Category>> {
    private final CouponsRepository repository;

    public CategoriesSource(CouponsRepository repository) {
        // Passes the IO scheduler and the Android main-thread scheduler to CachedObservable, which
        // decides how it uses them.
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.repository = repository;
    }

    @Override
    protected Observable<List<Category>> createObservable() {
        // Asks the repository for every category at once, as a single list.
        return repository.getCategories();
    }
}
