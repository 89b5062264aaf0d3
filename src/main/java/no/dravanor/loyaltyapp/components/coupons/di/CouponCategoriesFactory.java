/*
 * Supplies the category list source as a CachedObservable by passing a CouponsRepository from its
 * provider to CouponsModule.createCategoriesSource. Each get call builds a new source from
 * whatever repository the provider returns at that moment. The factory keeps no reference to any
 * source it has returned.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

public final class CouponCategoriesFactory implements Factory<CachedObservable<List<Category>>> {
    private final CouponsModule module;

    private final Provider<CouponsRepository> repositoryProvider;

    public CouponCategoriesFactory(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CachedObservable<List<Category>> get() {
        // A null source from the module is rejected here with a NullPointerException, so consumers
        // never receive a null observable.
        return Preconditions.checkNotNull(
                module.createCategoriesSource(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CachedObservable<List<Category>>> create(CouponsModule module,
                                           Provider<CouponsRepository> repositoryProvider) {
        return new CouponCategoriesFactory(module, repositoryProvider);
    }
}
