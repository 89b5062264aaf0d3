package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;

/**
 * Builds a CategoryArticlesRequest through ArticlesListModule.createCategoryLoader, using a
 * CategoriesRequest and a Config taken from their providers.
 */
public final class CategoryRepositoryFactory implements Factory<CategoryArticlesRequest> {
    private final ArticlesListModule module;
    private final Provider<CategoriesRequest> categoriesProvider;
    private final Provider<Config> configProvider;

    public CategoryRepositoryFactory(ArticlesListModule module, Provider<CategoriesRequest> categoriesProvider, Provider<Config> configProvider) {
        assert module != null;
        this.module = module;
        assert categoriesProvider != null;
        this.categoriesProvider = categoriesProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<CategoryArticlesRequest> create(ArticlesListModule module, Provider<CategoriesRequest> categoriesProvider, Provider<Config> configProvider) {
        return new CategoryRepositoryFactory(module, categoriesProvider, configProvider);
    }

    @Override
    public CategoryArticlesRequest get() {
        return provideCategoryRepository();
    }

    public CategoryArticlesRequest provideCategoryRepository() {
        // Both providers are asked again on every get(), and nothing is cached here. A null result
        // from createCategoryLoader throws NullPointerException instead of being injected.
        return Preconditions.checkNotNull(module.createCategoryLoader(categoriesProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
