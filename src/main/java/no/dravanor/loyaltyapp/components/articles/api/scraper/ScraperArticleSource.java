/*
 * Adapts ScraperApi to the ArticlesApi contract. It fetches the single scraper category and passes
 * each Response through ScraperResponseMapper, which reshapes it into a one-element category list.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;

import retrofit2.Response;

import rx.Observable;

/**
 * Loads articles from scraper API
 */
public class ScraperArticleSource implements ArticlesApi {
    private final ScraperApi scraperApi;

    public ScraperArticleSource(ScraperApi scraperApi) {
        this.scraperApi = scraperApi;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> fetchCategories(String filter) {
        return scraperApi.getArticles()
                .flatMap(ScraperResponseMapper.getInstance());
    }
}
