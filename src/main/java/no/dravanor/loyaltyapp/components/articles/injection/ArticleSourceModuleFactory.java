/*
 * Dagger factory that gets a CategoriesRepository from its provider on each get() and has
 * ArticleSourceModule wrap it in a new FilePreviewPresenter.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;

public final class ArticleSourceModuleFactory implements Factory<FilePreviewPresenter> {
    private final ArticleSourceModule module;
    /**
     * Resolved only inside provideArticleSource, so the repository is not created when the factory
     * is.
     */
    private final Provider<CategoriesRepository> categoryRemoteSourceProvider;

    public ArticleSourceModuleFactory(ArticleSourceModule module, Provider<CategoriesRepository> categoryRemoteSourceProvider) {
        assert module != null;
        this.module = module;
        assert categoryRemoteSourceProvider != null;
        this.categoryRemoteSourceProvider = categoryRemoteSourceProvider;
    }

    public static Factory<FilePreviewPresenter> create(ArticleSourceModule module, Provider<CategoriesRepository> categoryRemoteSourceProvider) {
        return new ArticleSourceModuleFactory(module, categoryRemoteSourceProvider);
    }

    @Override
    public FilePreviewPresenter get() {
        return provideArticleSource();
    }

    public FilePreviewPresenter provideArticleSource() {
        // With ArticleSourceModule as shown this check cannot fail, since createArticleSource
        // returns a new object. It guards subclasses that override that method, because the class
        // is not final.
        return Preconditions.checkNotNull(module.createArticleSource(categoryRemoteSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
