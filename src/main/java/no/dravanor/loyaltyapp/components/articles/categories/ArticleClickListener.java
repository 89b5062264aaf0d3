/*
 * Adapts a single article row click into a call to the adapter's static click handler, carrying
 * the adapter and article that the listener was built with.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.view.View;

import no.dravanor.loyaltyapp.components.articles.api.Article;

final class ArticleClickListener implements View.OnClickListener {

	private final ArticlesAdapter adapter;
	private final Article article;

	private ArticleClickListener(ArticlesAdapter adapter, Article article) {
		this.adapter = adapter;
		this.article = article;
	}

	/**
	 * Each call makes a new listener, so every bound row keeps its own article instead of sharing
	 * one mutable listener.
	 */
	public static View.OnClickListener create(ArticlesAdapter adapter, Article article) {
		return new ArticleClickListener(adapter, article);
	}

	@Override
	public void onClick(View view) {
		// The view that was clicked is passed along so the handler can tell which row fired.
		ArticlesAdapter.handleArticleClick(adapter, article, view);
	}

}
