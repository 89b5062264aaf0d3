/*
 * Retrofit endpoint for the loyalty scraper's mobile news. It returns that source's single
 * category wrapped in a Response, so HTTP errors come back as values.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

public interface ScraperLoyaltyApi {
    @GET("/mobile/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();
}
