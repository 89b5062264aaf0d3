/*
 * Wraps an ArticlesApi so category fetches go through the network-availability check of
 * NetworkCachedRepository. fetchCategories does not call the API itself: it hands a deferred
 * FetchCategoriesCall to withDataSourceAvailabilityCheck, which receives the call rather than its
 * result.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;

import retrofit2.Response;

import rx.Observable;

public class ArticlesDataSource extends NetworkCachedRepository {
    /**
     * Package-visible because FetchCategoriesCall reads it directly when it runs.
     */
    final ArticlesApi articlesApi;
    private final Config config;

    public ArticlesDataSource(NetworkAvailabilityChecker networkAvailabilityChecker, ArticlesApi articlesApi, Config config) {
        super(networkAvailabilityChecker);
        this.articlesApi = articlesApi;
        this.config = config;
    }

    public Observable<Response<List<ArticleCategory>>> fetchCategories(String mediaId) {
        return withDataSourceAvailabilityCheck(FetchCategoriesCall.create(this, mediaId));
    }
}
