/*
 * Builds the ArticleUrlLoader by collecting four inputs from providers: a Config, a
 * FileIntentLoader, ApiHeaders and a Context. These go to ArticlesModule.createArticles, which
 * adds Config's API base URL and a new PdfViewerUrlRewriter. The arguments are evaluated left to
 * right, so on each get() the providers are queried in the order config, file loader, headers,
 * context. No result is kept, so every call repeats the whole chain and returns a new loader.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.article.FileIntentLoader;

public final class ProvideArticlesFactory implements Factory<ArticleUrlLoader> {
    private final ArticlesModule module;
    private final Provider<Config> configProvider;
    private final Provider<FileIntentLoader> articleApiProvider;
    private final Provider<ApiHeaders> articleServiceProvider;
    private final Provider<Context> contextProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so none of the five null guards below fire; the module and providers are
        // stored as given, and a null one fails only when provideArticles uses it.
        assertionsOff = true;
    }

    /**
     * Only the providers are stored; no value is resolved until get() is called.
     */
    public ProvideArticlesFactory(ArticlesModule module, Provider<Config> configProvider, Provider<FileIntentLoader> articleApiProvider, Provider<ApiHeaders> articleServiceProvider, Provider<Context> contextProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && configProvider == null) {
                throw new AssertionError();
            } else {
                this.configProvider = configProvider;
                if (!assertionsOff && articleApiProvider == null) {
                    throw new AssertionError();
                } else {
                    this.articleApiProvider = articleApiProvider;
                    if (!assertionsOff && articleServiceProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.articleServiceProvider = articleServiceProvider;
                        if (!assertionsOff && contextProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.contextProvider = contextProvider;
                        }
                    }
                }
            }
        }
    }

    @Override
    public ArticleUrlLoader get() {
        return this.provideArticles();
    }

    public static Factory<ArticleUrlLoader> create(ArticlesModule module, Provider<Config> configProvider, Provider<FileIntentLoader> articleApiProvider, Provider<ApiHeaders> articleServiceProvider, Provider<Context> contextProvider) {
        return new ProvideArticlesFactory(module, configProvider, articleApiProvider, articleServiceProvider, contextProvider);
    }

    public ArticleUrlLoader provideArticles() {
        // The Context comes from contextProvider, and createArticles uses that argument rather
        // than the module's own field. A null loader from the module raises NullPointerException
        // with the fixed message.
        return Preconditions.checkNotNull(this.module.createArticles(this.configProvider.get(), this.articleApiProvider.get(), this.articleServiceProvider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
