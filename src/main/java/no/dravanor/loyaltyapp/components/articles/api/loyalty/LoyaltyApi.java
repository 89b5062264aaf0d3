/*
 * Retrofit description of the loyalty category endpoint: a GET to /mobile/categories with the id
 * sent as the menuItem query parameter, answered with an ItemCollection of ArticleCategoryRRO.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import no.dravanor.loyaltyapp.components.articles.api.loyalty.rro.ArticleCategoryRRO;
import no.dravanor.loyaltyapp.components.networking2.service.ItemCollection;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoyaltyApi {

    @GET("/mobile/categories")
    Observable<Response<ItemCollection<ArticleCategoryRRO>>> getCategories(@Query("menuItem") String menuItem);
}
