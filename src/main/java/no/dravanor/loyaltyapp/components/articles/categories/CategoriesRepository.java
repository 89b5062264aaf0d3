/*
 * Describes the data operations for categories: fetching all of them, with no value emitted, and
 * fetching one article file by category and article id.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

import rx.Observable;

public interface CategoriesRepository {

	Observable<Void> fetchAll();

	Observable<ArticleFile> fetchArticle(String categoryId, String articleId);

}
