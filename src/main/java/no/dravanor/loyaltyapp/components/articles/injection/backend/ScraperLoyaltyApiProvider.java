/*
 * Selects the ScraperLoyaltyApi backend for the articles component: provideArticleApi wraps a
 * Retrofit proxy of ScraperLoyaltyApi in a ScraperLoyaltyArticleSource, and provideArticleService
 * returns a ScraperLoyaltyApiKeyInterceptor built from the configured API key.
 */
package no.dravanor.loyaltyapp.components.articles.injection.backend;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyArticleSource;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServicesModule;

import retrofit2.Retrofit;

public class ScraperLoyaltyApiProvider implements ArticleServicesModule.Dependencies {

    @Override
    public ArticlesApi provideArticleApi(Retrofit retrofit) {
        // The Retrofit passed in decides the base URL and converters for this proxy.
        return new ScraperLoyaltyArticleSource(retrofit.create(ScraperLoyaltyApi.class));
    }

    @Override
    public ApiHeaders provideArticleService(Config config) {
        return new ScraperLoyaltyApiKeyInterceptor(config.getApiKey());
    }
}
