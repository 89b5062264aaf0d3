/*
 * Loads the article categories on a background thread and decides how the view shows them. The
 * outcomes are an empty state, a single article opened directly, or a tabbed or plain category
 * list. The inner subscriber handles the result. On status 460 it asks the authenticator for a
 * token refresh and retries once. When the refresh is cancelled, it shows an expired session and
 * notifies the session cleaner. Article clicks are tracked in analytics and opened only while a
 * session exists.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.article.ArticleViewModel;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class CategoriesPresenter extends SubscribingPresenter<CategoriesView> {

	protected final CategoriesRequest categoriesRequest;
	protected final SessionManager session;
	protected final Authenticator tokenRefresher;
	private final Refreshable sessionCleaner;
	protected final Analytics analytics;

	public CategoriesPresenter(
	  CategoriesRequest categoriesRequest,
	  SessionManager session,
	  Authenticator tokenRefresher,
	  Refreshable sessionCleaner,
	  Analytics analytics
	) {
		this.categoriesRequest = categoriesRequest;
		this.session = session;
		this.tokenRefresher = tokenRefresher;
		this.sessionCleaner = sessionCleaner;
		this.analytics = analytics;
	}

	/**
	 * The view check guards against clicks that arrive after the view has detached.
	 */
	private void openArticle(Article article) {
		if (hasView()) {
			ArticleViewModel model = new ArticleViewModel(article);
			// PDFs go to the web article view with a file name; all other articles are opened as a
			// URI, so their URL must parse as one.
			if (model.isPdf()) {
				getView().openWebArticle(model.getUrl(), model.getPdfFileName(), model.getTitle());
			} else {
				URI articleUrl = URI.create(model.getUrl());
				getView().openUrl(articleUrl, model.getTitle());
			}
		}
	}

	private boolean noCategoryHasMultiple(List<ArticleCategory> categories) {
		for (ArticleCategory category : categories) {
			if (category.getArticles().size() > 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Needs an attached view, because getView is used without a hasView check.
	 */
	public void load() {
		getView().showLoading();
		getView().setGuestMode(false);

		analytics.trackStart();
		categoriesRequest.reset();
		addSubscription(
		  categoriesRequest.observe()
			.subscribeOn(rx.schedulers.Schedulers.io())
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new CategoriesSubscriber())
		);
	}

	/**
	 * There are three branches. An empty list shows the empty view. One category with one article,
	 * while a session exists, opens that article directly. Anything else shows the list.
	 */
	protected void showCategories(List<ArticleCategory> categories) {
		if (categories.isEmpty()) {
			getView().showEmptyState();
			getView().setData(categories);
			getView().showEmpty();
		} else if (hasSingleCategoryArticle(categories) && session.getSession() != null) {
			getView().showEmptyState();
			showArticle(firstCategoryArticle(categories));
		} else {

			// Chooses the background state. For example, article counts 1 and 1 give the empty
			// state, while counts 1 and 3 give the error state.
			if (noCategoryHasMultiple(categories)) {
				getView().showEmptyState();
			} else {
				getView().showErrorState();
			}

			// Tabs are shown only when there are at least two categories; a single category is
			// shown without them.
			if (categories.size() > 1) {
				getView().showTabs();
			}

			getView().setData(categories);
			getView().showContent();
		}
	}

	protected final void showArticle(Article article) {
		ArticleViewModel model = new ArticleViewModel(article);
		if (model.isPdf()) {
			// The list is cleared before a PDF opens, so no stale categories remain behind it.
			getView().setData(Collections.<ArticleCategory>emptyList());
			getView().openWebArticle(model.getUrl(), model.getPdfFileName(), model.getTitle());
		} else {
			getView().showArticleDetail(article);
			getView().showContent();
		}
	}

	public void onArticleClick(Article article, String referrer) {
		analytics.trackEvent(article.getId(), referrer);
		// Without a session the article is not opened; the tabs are only hidden. The click is
		// still tracked above.
		if (session.getSession() != null) {
			openArticle(article);
		} else {
			getView().hideTabs();
		}
	}

	public void onCategoryClick(ArticleCategory category) {
		analytics.trackScreen(category.getId());
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		// The analytics are cleared after the superclass has detached the view.
		analytics.clear();
	}

	public void onRetry() {
		getView().showRetry();
	}

	/**
	 * True only for exactly one category holding exactly one article; firstCategoryArticle relies
	 * on this check.
	 */
	protected final boolean hasSingleCategoryArticle(List<ArticleCategory> content) {
		return content.size() == 1 && content.get(0).getArticles().size() == 1;
	}

	protected final Article firstCategoryArticle(List<ArticleCategory> content) {
		return content.get(0).getArticles().get(0);
	}

	public void onStart() {
		if (hasView()) {
			getView().hideLoading();
		}
	}

	private class CategoriesSubscriber extends Subscriber<Response<List<ArticleCategory>>> {

		/**
		 * Marks a subscriber created after a successful token refresh; a second 460 then becomes
		 * an error instead of another refresh.
		 */
		private boolean refreshed;

		@Override
		public void onCompleted() {  }

		@Override
		public void onError(Throwable e) {
			if (hasView()) {
				getView().showError(e, false);
			}
		}

		@Override
		public void onNext(Response<List<ArticleCategory>> response) {
			if (hasView()) {
				if (response.isSuccessful()) {
					showCategories(response.body());
				} else if (response.code() == 460 && !refreshed) {
					refreshToken();
				} else {
					onError(new HttpException(response));
				}
			}
		}

		private void refreshToken() {
			tokenRefresher.register(new Authenticator.Listener() {
				@Override
				public void onSuccess() {
					// The request is reset before subscribing again, and the new subscriber is
					// flagged as refreshed, which limits the retry to a single attempt.
					categoriesRequest.reset();
					CategoriesSubscriber retry = new CategoriesSubscriber();
					retry.refreshed = true;
					categoriesRequest.observe().subscribe(retry);
				}

				@Override
				public void onError(Throwable e) {
					CategoriesSubscriber.this.onError(e);
				}

				@Override
				public void onCancel() {
					// A cancelled refresh ends the session. The user is told first while a view is
					// attached, then the session cleaner is notified.
					if (hasView()) {
						getView().showSessionExpired();
					}
					sessionCleaner.onUpdate();
				}
			});
		}

	}

}
