/*
 * A Dagger MembersInjector for ArticleCategoriesActivity. It holds four providers, and on each
 * injectMembers call it asks each one once and writes the results into the activity's
 * package-private fields. Whether a provider hands out a shared or a new object is decided by the
 * component: DaggerArticleCategoriesComponent passes cached providers for both callbacks and the
 * navigator, and an uncached one for the error handler.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

/**
 * Fills ArticleCategoriesActivity's package-private fields from providers.
 */
public final class ArticleCategoriesInjectorFactory implements MembersInjector<ArticleCategoriesActivity> {
    private final Provider<ActivityContext> errorHandlerProvider;
    /**
     * These two providers have the same type and are told apart only by parameter position.
     * Swapping them in create would still compile and would silently exchange authCallback and
     * guestAuthCallback.
     */
    private final Provider<AuthCallback> authCallbackProvider;
    private final Provider<AuthCallback> guestAuthCallbackProvider;
    private final Provider<NavigationHost> navigatorProvider;

    public ArticleCategoriesInjectorFactory(Provider<ActivityContext> errorHandlerProvider, Provider<AuthCallback> authCallbackProvider, Provider<AuthCallback> guestAuthCallbackProvider, Provider<NavigationHost> navigatorProvider) {
        // The asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails with a NullPointerException at the first injection.
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert authCallbackProvider != null;
        this.authCallbackProvider = authCallbackProvider;
        assert guestAuthCallbackProvider != null;
        this.guestAuthCallbackProvider = guestAuthCallbackProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ArticleCategoriesActivity> create(Provider<ActivityContext> errorHandlerProvider, Provider<AuthCallback> authCallbackProvider, Provider<AuthCallback> guestAuthCallbackProvider, Provider<NavigationHost> navigatorProvider) {
        return new ArticleCategoriesInjectorFactory(errorHandlerProvider, authCallbackProvider, guestAuthCallbackProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(ArticleCategoriesActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call re-reads all four providers, so injecting the same activity twice replaces
        // the fields with whatever the providers return at that moment.
        instance.errorHandler = errorHandlerProvider.get();
        instance.authCallback = authCallbackProvider.get();
        instance.guestAuthCallback = guestAuthCallbackProvider.get();
        instance.navigator = navigatorProvider.get();
    }
}
