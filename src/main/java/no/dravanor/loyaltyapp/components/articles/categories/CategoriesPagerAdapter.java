/*
 * Supplies the pages for a categories pager from one of two states: a single article shown as a
 * web page, or a list of categories. setArticle and setCategories replace the state and ask the
 * pager to rebuild. getItem then builds each page either as a web view loaded through the URL
 * loader or as a category list fragment. A category id and item id can be passed once with the
 * categories so that the matching page opens on that item.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public class CategoriesPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

	private final boolean showArticlesDirectly;
	private final ArticleUrlLoader articleFragmentFactory;
	private final SessionManager session;
	/**
	 * Computed by shouldShowTabs when categories are set. When true, a category with exactly one
	 * article is shown as that article's web page instead of a list.
	 */
	private boolean singleArticleMode;
	/**
	 * Left holds a single article and right holds the category list. The constructor sets an empty
	 * right list, so getCount starts at 0.
	 */
	private Either<Article, List<ArticleCategory>> state;
	/**
	 * Holds a one-shot selection: it is cleared once the matching page has been built, so later
	 * rebuilds of that page open without the item.
	 */
	private String selectedCategoryId = null;
	private String selectedItemId = null;

	public CategoriesPagerAdapter(boolean showArticlesDirectly, SessionManager session, FragmentManager fm, ArticleUrlLoader articleFragmentFactory) {
		super(fm);
		this.showArticlesDirectly = showArticlesDirectly;
		this.session = session;
		this.articleFragmentFactory = articleFragmentFactory;
		state = Either.<Article, List<ArticleCategory>>right(Collections.<ArticleCategory>emptyList());
	}

	/**
	 * All four conditions must hold. For example, with showArticlesDirectly true, three categories
	 * of sizes 5, 1 and 2, and a live session, the result is true. With only one category, the
	 * result is false.
	 */
	private boolean shouldShowTabs(List<ArticleCategory> categories) {
		return showArticlesDirectly && categories.size() > 1 && hasSingleArticleCategory(categories) && session.getSession() != null;
	}

	private boolean hasSingleArticleCategory(List<ArticleCategory> categories) {
		for (ArticleCategory category : categories) {
			if (category.getArticles().size() == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returning POSITION_NONE makes the pager discard and rebuild every page on
	 * notifyDataSetChanged, so new state always shows up.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * Falls back to the first page when no category has the id. A null id also ends at 0, because
	 * equals(null) is false.
	 */
	public int positionOfCategory(String categoryId) {
		for (int i = 0; i < state.getRight().size(); i++) {
			if (state.getRight().get(i).getId().equals(categoryId)) {
				return i;
			}
		}

		return 0;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		URI url;
		// The single-article state ignores the position and always yields the web view of that
		// article.
		if (state.hasLeft()) {
			url = URI.create(state.getLeft().getUrl());
			fragment = new CustomWebViewFragment();
		} else if (state.hasRight() && singleArticleMode && categoryAt(position).getArticles().size() == 1) {
			url = URI.create(categoryAt(position).getArticles().get(0).getUrl());
			fragment = new CustomWebViewFragment();
		} else {
			ArticleCategory category = categoryAt(position);
			// The selected item goes only to the category whose id matches; every other page gets
			// a null item id.
			if (selectedCategoryId != null && category.getId().equals(selectedCategoryId)) {
				fragment = CategoryFragment.newInstance(category, selectedItemId);
				selectedCategoryId = null;
				selectedItemId = null;
				return fragment;
			} else {
				return CategoryFragment.newInstance(category, null);
			}
		}

		// Only the two web view branches reach this point; the category branches return earlier,
		// so the cast always holds.
		articleFragmentFactory.load((CustomWebViewFragment) fragment, url);
		
		return fragment;
	}

	public void setCategories(List<ArticleCategory> categories, String selectedCategoryId, String selectedItemId) {
		this.selectedCategoryId = selectedCategoryId;
		this.selectedItemId = selectedItemId;
		state = Either.right(categories);

		// The selection is stored before notifyDataSetChanged so that the rebuilt pages can see
		// it.
		singleArticleMode = shouldShowTabs(categories);

		notifyDataSetChanged();
	}

	public void setArticle(Article article) {
		state = Either.left(article);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The article state always has one page; the category state has one page per category.
		if (state.hasLeft()) {
			return 1;
		} else {
			return state.getRight().size();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (state.hasLeft()) {
			return state.getLeft().getTitle();
		} else {
			return state.getRight().get(position).getName();
		}
	}

	/**
	 * Returns null for an out-of-range position or while in the article state, so callers must
	 * handle null.
	 */
	public ArticleCategory categoryAt(int position) {
		if (state.hasRight() && state.getRight().size() > position) {
			return state.getRight().get(position);
		} else {
			return null;
		}
	}

}
