/*
 * Supplies a CategoriesRequest by passing the ArticlesDataSource from its provider to
 * CategoriesModule.createCategoryRepository, which pairs it with the module's fixed apiPath. A new
 * request is built on each get(), and a null result from the module becomes a NullPointerException
 * with the fixed message.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;

public final class ProvideCategoryRepositoryFactory implements Factory<CategoriesRequest> {
    private final CategoriesModule module;
    /**
     * Supplies the ArticlesDataSource that the module wraps in each new CategoriesRequest.
     */
    private final Provider<ArticlesDataSource> articleApiProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so both arguments are stored as given, null included, and a null one
        // fails only in provideCategoryRepository.
        assertionsOff = true;
    }

    public ProvideCategoryRepositoryFactory(CategoriesModule module, Provider<ArticlesDataSource> articleApiProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && articleApiProvider == null) {
                throw new AssertionError();
            } else {
                this.articleApiProvider = articleApiProvider;
            }
        }
    }

    @Override
    public CategoriesRequest get() {
        return this.provideCategoryRepository();
    }

    public static Factory<CategoriesRequest> create(CategoriesModule module, Provider<ArticlesDataSource> articleApiProvider) {
        return new ProvideCategoryRepositoryFactory(module, articleApiProvider);
    }

    public CategoriesRequest provideCategoryRepository() {
        return Preconditions.checkNotNull(this.module.createCategoryRepository(this.articleApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
