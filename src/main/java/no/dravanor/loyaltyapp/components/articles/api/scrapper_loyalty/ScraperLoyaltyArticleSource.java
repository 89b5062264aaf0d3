/*
 * Adapts ScraperLoyaltyApi to the ArticlesApi contract. It fetches the loyalty scraper's single
 * category and passes each Response through ScraperLoyaltyResponseMapper, which reshapes it into a
 * one-element category list.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;

import retrofit2.Response;

import rx.Observable;

/**
 * Loads articles from scraper API
 */
public class ScraperLoyaltyArticleSource implements ArticlesApi {
    private final ScraperLoyaltyApi scraperLoyaltyApi;

    public ScraperLoyaltyArticleSource(ScraperLoyaltyApi scraperLoyaltyApi) {
        this.scraperLoyaltyApi = scraperLoyaltyApi;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> fetchCategories(String filter) {
        return scraperLoyaltyApi.getArticles()
                .flatMap(ScraperLoyaltyResponseMapper.getInstance());
    }
}
