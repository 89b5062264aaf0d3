/*
 * Builds a CategoryMapper for the dependency graph by taking a CouponsRepository from its provider
 * and passing it to CouponsModule.createCategoryMapper. The factory caches nothing, so each get
 * call asks the repository provider again and returns a new mapper. Whether the repository is
 * shared depends only on that provider.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper;

public final class CategoryMapperFactory implements Factory<CategoryMapper> {
    private final CouponsModule module;

    private final Provider<CouponsRepository> repositoryProvider;

    public CategoryMapperFactory(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CategoryMapper get() {
        // A null from the module becomes a NullPointerException carrying this message rather than
        // a null mapper.
        return Preconditions.checkNotNull(
                module.createCategoryMapper(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoryMapper> create(CouponsModule module,
                                             Provider<CouponsRepository> repositoryProvider) {
        return new CategoryMapperFactory(module, repositoryProvider);
    }
}
