/*
 * Subscribes to one category's articles while the screen is resumed and pushes each successful
 * list to the view. On status 460 it registers one token refresh and resubscribes with a
 * subscriber that will not refresh again. When the refresh is cancelled, the view shows its empty
 * state and the session cleaner is notified. Other errors are only printed.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;

public class CategoryPresenterImpl extends WeakViewPresenter<CategoryView> implements CategoryPresenter {

	private final CategoryArticlesRequest categoryRepository;
	private Subscription subscription;
	private final Refreshable sessionCleaner;
	private final Authenticator session;

	public CategoryPresenterImpl(CategoryArticlesRequest categoryRepository, Authenticator session, Refreshable sessionCleaner) {
		this.categoryRepository = categoryRepository;
		this.session = session;
		this.sessionCleaner = sessionCleaner;
	}

	@Override
	public void onResume() {
		// Each resume makes a new subscription and replaces the stored one; onPause is what
		// cancels it.
		subscription = categoryRepository.observe().subscribe(new ArticlesSubscriber());
	}

	@Override
	public void attachView(CategoryView rootView) {
		super.attachView(rootView);
	}

	/**
	 * The empty body keeps the superclass's detach logic from running.
	 */
	@Override
	public void detachView(boolean retainInstance) {
	}

	@Override
	public void onPause() {
		// The check and the reset to null make repeated pauses harmless.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			subscription = null;
		}
	}

	private class ArticlesSubscriber extends Subscriber<Response<List<Article>>> {

		/**
		 * When true, a second 460 is ignored instead of starting another refresh.
		 */
		private boolean refreshed;

		@Override
		public void onCompleted() {}

		/**
		 * Errors are printed only; the view is not told.
		 */
		@Override
		public void onError(Throwable e) {
			e.printStackTrace();
		}

		@Override
		public void onNext(Response<List<Article>> response) {
			if (response.isSuccessful()) {
				if (hasView()) {
					getView().showArticles(response.body());
				}
			} else if (response.code() == 460 && !refreshed) {
				refreshToken();
			}
		}

		private void refreshToken() {
			session.register(new Authenticator.Listener() {
				@Override
				public void onSuccess() {
					ArticlesSubscriber retry = new ArticlesSubscriber();
					retry.refreshed = true;
					// This retry subscription is not stored in subscription, so onPause does not
					// unsubscribe it.
					categoryRepository.observe().subscribe(retry);
				}

				@Override
				public void onError(Throwable e) {
					ArticlesSubscriber.this.onError(e);
				}

				@Override
				public void onCancel() {
					if (hasView()) {
						getView().showEmptyState();
					}
					// An attached view is updated before the session cleaner runs.
					sessionCleaner.onUpdate();
				}
			});
		}

	}

}
