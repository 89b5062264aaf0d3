/*
 * Declares the articles feature's entry points into its dependency graph, which callers use
 * instead of building these services themselves. In DaggerArticlesComponent each getter is backed
 * by a memoizing provider, so repeated calls return one shared instance per component.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public interface ArticlesComponent {

    ArticlesDataSource getApi();

    Analytics getAnalytics();

    ActivityContext getErrorMessages();

    SessionManager getIdentity();

    ArticleUrlLoader getArticleRepository();

    Config getConfig();

    Picasso getPicasso();

    CategoriesRepository getCategories();
}
