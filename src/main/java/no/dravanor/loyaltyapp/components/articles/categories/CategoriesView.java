/*
 * Defines the screen operations the categories presenter drives. These include loading and guest
 * states, empty, error and expired-session states, tabs, retry, and the ways to open an article.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.net.URI;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.base.state.GuestStateView;

public interface CategoriesView extends GuestStateView<List<ArticleCategory>> {

	void showLoading();

	void hideLoading();

	/**
	 * True shows the guest state; false leaves the current state.
	 */
	void setGuestMode(boolean guestMode);

	void showEmptyState();

	void showErrorState();

	void showSessionExpired();

	void showTabs();

	void hideTabs();

	void showRetry();

	/**
	 * The file name is passed for PDF articles, whose URL is kept as a string and not parsed as a
	 * URI.
	 */
	void openWebArticle(String url, String filename, String title);

	void openUrl(URI url, String title);

	void showArticleDetail(Article article);

}
