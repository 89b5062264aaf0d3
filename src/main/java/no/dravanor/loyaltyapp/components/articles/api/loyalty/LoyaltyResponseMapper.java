/*
 * Stateless rxjava Func1 shared as a single instance, used with flatMap to turn each Retrofit
 * response into a one-item observable of the mapped response.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.networking2.service.ItemCollection;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

final class LoyaltyResponseMapper implements Func1 {
    private static final LoyaltyResponseMapper INSTANCE = new LoyaltyResponseMapper();

    private LoyaltyResponseMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    // Unwraps the item collection into a plain list, passing errors through.
    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object o) {
        // A success is rebuilt from a copy of the items, so the original status and headers are
        // not kept; an error keeps its code and error body.
        Response<List<ArticleCategory>> response = ((Response) o).isSuccessful() ?
                Response.success((List<ArticleCategory>) new ArrayList(((ItemCollection) ((Response) o).body()).getItems()))
                : Response.error(((Response) o).code(), ((Response) o).errorBody());
        return Observable.just(response);
    }
}
