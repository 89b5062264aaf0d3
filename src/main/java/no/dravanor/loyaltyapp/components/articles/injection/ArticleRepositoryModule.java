/*
 * Builds an ArticlesDataSource from its three inputs.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public class ArticleRepositoryModule {

    /**
     * Hands the arguments straight to the constructor in the same order; no null checks are made
     * here, so any are left to ArticlesDataSource.
     */
    public ArticlesDataSource createArticlesDataSource(NetworkAvailabilityChecker networkAvailabilityChecker, ArticlesApi articlesApi, Config config) {
        return new ArticlesDataSource(networkAvailabilityChecker, articlesApi, config);
    }

}
