/*
 * Selects the loyalty backend for the articles component: it supplies a LoyaltyArticlesApi over a
 * Retrofit proxy of LoyaltyApi, and a LoyaltyApiHeaders interceptor built from the configured API
 * key and session provider.
 */
package no.dravanor.loyaltyapp.components.articles.injection.backend;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyArticlesApi;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServicesModule;

import retrofit2.Retrofit;

public class LoyaltyApiProvider implements ArticleServicesModule.Dependencies {

    @Override
    public ArticlesApi provideArticleApi(Retrofit retrofit) {
        // The endpoint's host comes from whatever base URL the given Retrofit was built with.
        return new LoyaltyArticlesApi(retrofit.create(LoyaltyApi.class));
    }

    @Override
    public ApiHeaders provideArticleService(Config config) {
        return new LoyaltyApiHeaders(config.getApiKey(), config.getSessionProvider());
    }
}
