/*
 * Provides one category's articles by mapping the shared categories request's response through
 * ArticlesResponseMapper. The mapper uses this request's category id.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.BaseObservable;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

import retrofit2.Response;

import rx.Observable;

public class CategoryArticlesRequest extends BaseObservable<Response<List<Article>>> {

	private final CategoriesRequest repository;
	private final Authenticator session;
	/**
	 * Package-private so that ArticlesResponseMapper can read it when choosing the category.
	 */
	final String categoryId;

	public CategoryArticlesRequest(CategoriesRequest  repository, Authenticator session, String categoryId) {
		super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
		this.repository = repository;
		this.session = session;
		this.categoryId = categoryId;
	}

	@Override
	protected Observable<Response<List<Article>>> createObservable() {
		// Passing this request to the mapper lets it match the category id. A failed categories
		// response stays a failure after the mapping.
		return repository.observe().map(ArticlesResponseMapper.create(this));
	}

}
