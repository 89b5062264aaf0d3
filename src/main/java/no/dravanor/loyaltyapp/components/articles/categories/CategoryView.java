/*
 * The view side of one category: it shows a list of articles or an empty state.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.base.MvpView;

public interface CategoryView extends MvpView {

	void showArticles(List<Article> articleList);

	void showEmptyState();

}
