/*
 * Fetches the article categories for one category id from the data source. The network observable
 * sits under the caching and scheduling of its base class.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.CachedObservable;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;

import retrofit2.Response;

import rx.Observable;

public class CategoriesRequest extends CachedObservable<Response<List<ArticleCategory>>> {

	private final ArticlesDataSource api;
	private final String categoryId;

	public CategoriesRequest(ArticlesDataSource api, String categoryId) {
		// Hands the io and main thread schedulers to the base class.
		super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
		this.api = api;
		this.categoryId = categoryId;
	}

	@Override
	public Observable<Response<List<ArticleCategory>>> createObservable() {
		// Called by the base class to build the actual network call; it does not subscribe by
		// itself.
		return api.fetchCategories(categoryId);
	}

}
