/*
 * Turns the categories response into a response for one category's articles. It keeps the HTTP
 * status of the categories call and takes the category id from the request that created it. The
 * mapper is used raw, so its input and output are cast rather than typed.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

import retrofit2.Response;

import rx.functions.Func1;

final class ArticlesResponseMapper implements Func1 {

	private final CategoryArticlesRequest request;

	private ArticlesResponseMapper(CategoryArticlesRequest request) {
		this.request = request;
	}

	public static Func1 create(CategoryArticlesRequest request) {
		return new ArticlesResponseMapper(request);
	}

	@Override
	public Object call(Object o) {
		// The input is assumed to be the categories response; any other type fails here with a
		// ClassCastException.
		Response<List<ArticleCategory>> response = (Response<List<ArticleCategory>>) o;
		List<Article> articles = null;
		if (response.isSuccessful()) {
			// Every category is scanned without stopping early, so if two share the requested id,
			// the later one's articles win.
			for (ArticleCategory category : response.body()) {
				if (request.categoryId.equals(category.getId())) {
					articles = category.getArticles();
				}
			}
			// If no category id matches, this is still a success response, but its body is null.
			// The original headers are kept.
			return Response.success(articles, response.headers());
		} else {
			// A failed categories call stays a failure with the same status code and error body,
			// so subscribers can still see codes such as 460.
			return Response.error(response.code(), response.errorBody());
		}
	}
}
