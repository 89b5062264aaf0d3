/*
 * A Dagger MembersInjector for WebDetailsActivity. create wraps the given Provider, and every
 * injectMembers call asks it again for an ArticleUrlLoader and writes the result into the
 * activity's package-visible loader field.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WebDetailsActivity's loader from its provider.
 */
public final class WebDetailsActivityInjectorFactory implements MembersInjector<WebDetailsActivity> {
    private final Provider<ArticleUrlLoader> loaderProvider;

    public WebDetailsActivityInjectorFactory(Provider<ArticleUrlLoader> loaderProvider) {
        // This is checked only when assertions are enabled; otherwise a null provider fails at the
        // first injection.
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static MembersInjector<WebDetailsActivity> create(Provider<ArticleUrlLoader> loaderProvider) {
        return new WebDetailsActivityInjectorFactory(loaderProvider);
    }

    @Override
    public void injectMembers(WebDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loader = loaderProvider.get();
    }
}
