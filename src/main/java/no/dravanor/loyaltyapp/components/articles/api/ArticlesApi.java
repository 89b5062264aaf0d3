/*
 * Backend-neutral way to fetch article categories, wrapped in a Retrofit response observable.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface ArticlesApi {
    Observable<Response<List<ArticleCategory>>> fetchCategories(String mediaId);
}
