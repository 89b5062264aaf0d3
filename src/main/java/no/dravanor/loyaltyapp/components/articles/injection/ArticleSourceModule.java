/*
 * Creates a FilePreviewPresenterImpl around a CategoriesRepository and returns it as a
 * FilePreviewPresenter.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenterImpl;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;

public class ArticleSourceModule {


    /**
     * A new presenter is made on every call, and the repository is passed through without checks.
     */
    public FilePreviewPresenter createArticleSource(CategoriesRepository categoryRemoteSource) {
        return new FilePreviewPresenterImpl(categoryRemoteSource);
    }

}
