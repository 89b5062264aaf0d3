/*
 * Supplies a CachedObservable<Category> by handing a freshly obtained CategoryMapper to
 * CouponsActivityModule.loadCoupons. Nothing is cached here, so each get pulls the mapper provider
 * and calls loadCoupons again; sharing one instance takes a wrapper such as DoubleCheck.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper;

public final class ApiClientFactory implements Factory<CachedObservable<Category>> {
    private final CouponsActivityModule module;
    private final Provider<CategoryMapper> categoryMapperProvider;

    public ApiClientFactory(
            CouponsActivityModule module,
            Provider<CategoryMapper> categoryMapperProvider) {
        assert module != null;
        this.module = module;
        assert categoryMapperProvider != null;
        this.categoryMapperProvider = categoryMapperProvider;
    }

    public static Factory<CachedObservable<Category>> create(
            CouponsActivityModule module,
            Provider<CategoryMapper> categoryMapperProvider) {
        return new ApiClientFactory(module, categoryMapperProvider);
    }

    @Override
    public CachedObservable<Category> get() {
        // A null from loadCoupons becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.loadCoupons(categoryMapperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
