/*
 * Retrofit endpoint that fetches the scraper's news as one category, wrapped in a Response so HTTP
 * errors come back as values instead of stream errors.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

public interface ScraperApi {
    @GET("/api/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();
}
