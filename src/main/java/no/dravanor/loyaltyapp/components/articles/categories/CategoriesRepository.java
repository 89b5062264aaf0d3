package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

import rx.c_2;

/**
 * Loads all categories, and one article file by category id and article id.
 */
public interface CategoriesRepository {

	c_2<Void> fetchAll();

	c_2<ArticleFile> fetchArticle(String categoryId, String articleId);

}
