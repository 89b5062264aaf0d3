/*
 * Selects the ScraperApi backend for the articles component as another
 * ArticleServicesModule.Dependencies choice, pairing a ScraperArticleSource over a Retrofit proxy
 * of ScraperApi with a ScraperApiKeyQueryInterceptor built from the configured API key.
 */
package no.dravanor.loyaltyapp.components.articles.injection.backend;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperApi;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperApiKeyQueryInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperArticleSource;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServicesModule;

import retrofit2.Retrofit;

public class ScraperApiProvider implements ArticleServicesModule.Dependencies {

    @Override
    public ArticlesApi provideArticleApi(Retrofit retrofit) {
        return new ScraperArticleSource(retrofit.create(ScraperApi.class));
    }

    @Override
    public ApiHeaders provideArticleService(Config config) {
        // Unlike the loyalty provider, only the API key is passed here; no session provider
        // reaches this interceptor.
        return new ScraperApiKeyQueryInterceptor(config.getApiKey());
    }
}
