/*
 * Fills the four injected fields of a CategoryFragment from its providers. It calls each provider
 * once per injection, in field order.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;

public final class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {
	private final Provider<ArticlesAdapter> adapterProvider;
	private final Provider<CategoryArticlesRequest> presenterProvider;
	private final Provider<Authenticator> tokenRefresherProvider;
	private final Provider<Refreshable> sessionCleanerProvider;

	public CategoryFragmentMembersInjector(
		Provider<ArticlesAdapter> adapterProvider,
		Provider<CategoryArticlesRequest> presenterProvider,
		Provider<Authenticator> tokenRefresherProvider,
		Provider<Refreshable> sessionCleanerProvider
	) {
		// These checks run only when Java assertions are enabled; otherwise a null provider fails
		// later, on injection.
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert tokenRefresherProvider != null;
		this.tokenRefresherProvider = tokenRefresherProvider;
		assert sessionCleanerProvider != null;
		this.sessionCleanerProvider = sessionCleanerProvider;
	}

	public static MembersInjector<CategoryFragment> create(
		Provider<ArticlesAdapter> adapterProvider,
		Provider<CategoryArticlesRequest> presenterProvider,
		Provider<Authenticator> tokenRefresherProvider,
		Provider<Refreshable> sessionCleanerProvider
	) {
		return new CategoryFragmentMembersInjector(adapterProvider, presenterProvider, tokenRefresherProvider, sessionCleanerProvider);
	}

	@Override
	public void injectMembers(CategoryFragment instance) {
		// Rejects a null fragment before touching any field.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The fields are package-private, so they are assigned directly instead of through
		// setters.
		instance.adapter = adapterProvider.get();
		instance.presenter = presenterProvider.get();
		instance.tokenRefresher = tokenRefresherProvider.get();
		instance.sessionCleaner = sessionCleanerProvider.get();
	}
}
