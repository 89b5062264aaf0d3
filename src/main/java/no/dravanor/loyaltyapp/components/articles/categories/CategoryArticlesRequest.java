package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.BaseObservable;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;

import retrofit2.Response;

import rx.c_2;

/**
 * Derives one category's articles from the categories request rather than making a call of its
 * own.
 */
public class CategoryArticlesRequest extends BaseObservable<Response<List<Article>>> {

	private final CategoriesRequest repository;
	private final Authenticator session;
	/**
	 * Package-private so ArticlesResponseMapper can read it.
	 */
	final String categoryId;

	public CategoryArticlesRequest(CategoriesRequest  repository, Authenticator session, String categoryId) {
		super(rx.f.a_2.b(), rx.a.b.a_2.a());
		this.repository = repository;
		this.session = session;
		this.categoryId = categoryId;
	}

	@Override
	protected c_2<Response<List<Article>>> createObservable() {
		return repository.observe().c(ArticlesResponseMapper.create(this));
	}

}
