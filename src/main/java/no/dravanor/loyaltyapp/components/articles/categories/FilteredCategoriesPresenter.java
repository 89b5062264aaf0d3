/*
 * Overrides the showCategories step of CategoriesPresenter. It builds a new list holding only the
 * categories to show, passes that to the base method, and leaves the incoming list untouched. The
 * constructor forwards everything except the filter flag to the base class.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * A CategoriesPresenter that, while filtering is enabled, leaves out the categories that hold no
 * articles before they are shown.
 */
public class FilteredCategoriesPresenter extends CategoriesPresenter {

	private final boolean filterEnabled;

	public FilteredCategoriesPresenter(
	  CategoriesRequest categoriesRequest,
	  SessionManager session,
	  Authenticator tokenRefresher,
	  Refreshable sessionCleaner,
	  Analytics analytics,
	  boolean filterEnabled
	) {
		super(categoriesRequest, session, tokenRefresher, sessionCleaner, analytics);
		this.filterEnabled = filterEnabled;
	}

	@Override
	protected void showCategories(List<ArticleCategory> categories) {
		final List<ArticleCategory> shown = new ArrayList<>();
		for (ArticleCategory category : categories) {
			// Order is kept. Example: A with 3 articles, B with 0 and C with 1 become A and C when
			// filtering is on, and stay all three when it is off.
			if (!filterEnabled || !category.getArticles().isEmpty()) {
				shown.add(category);
			}
		}
		super.showCategories(shown);
	}
}
