/*
 * Builds the objects for the category screen from three settings fixed at construction.
 * createCategoryRepository turns a data source and apiPath into a CategoriesRequest, and
 * createCategoryPresenter feeds that request into one of two presenter kinds. The pager adapter is
 * built on its own from Config, the session, a support FragmentManager and an ArticleUrlLoader.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.FilteredCategoriesPresenter;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public class CategoriesModule {
    private final String apiPath;
    /**
     * Only whether this is null is checked; any non-null value selects the filtering presenter.
     */
    private final String filterTag;
    /**
     * Reaches only FilteredCategoriesPresenter, so it has no effect when filterTag is null.
     */
    private final boolean filterEnabled;

    public CategoriesModule(String apiPath, String filterTag, boolean filterEnabled) {
        this.apiPath = apiPath;
        this.filterTag = filterTag;
        this.filterEnabled = filterEnabled;
    }

    /**
     * Both presenter kinds get the same request, session, refresh-token delegate, post-logout
     * operation and analytics. Example: filterTag "x" with filterEnabled false still yields a
     * FilteredCategoriesPresenter, only with false passed in.
     */
    public CategoriesPresenter createCategoryPresenter(CategoriesRequest categoriesRequest, SessionManager sessionManager, Config config, Analytics analytics) {
        // A filter tag selects the filtering presenter
        if (filterTag != null)
            return new FilteredCategoriesPresenter(categoriesRequest, sessionManager, config.getRefreshTokenDelegate(), config.getPostLogoutOperation(), analytics, filterEnabled);
        else
            return new CategoriesPresenter(categoriesRequest, sessionManager, config.getRefreshTokenDelegate(), config.getPostLogoutOperation(), analytics);
    }

    public CategoriesPagerAdapter createCategoryListPresenter(Config config, SessionManager sessionManager, FragmentManager fragmentManager, ArticleUrlLoader articleUrlLoader) {
        return new CategoriesPagerAdapter(config.isEnableDisplayingSingleArticlesInCategories(), sessionManager, fragmentManager, articleUrlLoader);
    }

    /**
     * Each call builds a new CategoriesRequest bound to the apiPath given at construction.
     */
    public CategoriesRequest createCategoryRepository(ArticlesDataSource articlesApi) {
        return new CategoriesRequest(articlesApi, apiPath);
    }
}
