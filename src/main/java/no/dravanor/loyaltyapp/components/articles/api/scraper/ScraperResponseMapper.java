/*
 * Stateless raw Func1 used in flatMap to turn a Response holding one ArticleCategoryRRO into a
 * Response holding a list of categories. It keeps the HTTP status, and one shared instance is
 * handed out because the function holds no state.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;

/**
 * Transforms single {@link ArticleCategoryRRO} object into list containing only that one
 */
final class ScraperResponseMapper implements Func1 {
    private static final ScraperResponseMapper INSTANCE = new ScraperResponseMapper();

    private ScraperResponseMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Unchecked cast: the function is raw, so an input of any other type fails here with
        // ClassCastException.
        Response<ArticleCategoryRRO> delegate = (Response<ArticleCategoryRRO>) o;
        Response<List<ArticleCategory>> result;

        if (delegate.isSuccessful()) {
            List<ArticleCategory> list = new ArrayList<>();
            // A successful response gives a list of exactly one element, the parsed body, which is
            // null if the body was empty.
            list.add(delegate.body());
            result = Response.success(list, delegate.headers());
        } else {
            // Error responses keep the status code and error body, but not the original headers.
            result = Response.error(delegate.code(), delegate.errorBody());
        }

        // flatMap needs an Observable back, so the single result is wrapped.
        return Observable.just(result);
    }
}
