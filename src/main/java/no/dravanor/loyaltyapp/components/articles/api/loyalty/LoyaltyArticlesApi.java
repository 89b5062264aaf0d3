/*
 * Adapts LoyaltyApi to ArticlesApi: the raw ItemCollection response is flat-mapped through
 * LoyaltyResponseMapper into a response holding a plain category list.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;

import retrofit2.Response;

import rx.Observable;

public class LoyaltyArticlesApi implements ArticlesApi {
    private final LoyaltyApi api;

    public LoyaltyArticlesApi(LoyaltyApi api) {
        this.api = api;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> fetchCategories(String menuItem) {
        // The mapper emits exactly one response for each upstream response.
        return api.getCategories(menuItem).flatMap(LoyaltyResponseMapper.instance());
    }
}
