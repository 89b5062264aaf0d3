/*
 * Builds a FileIntentLoader on each get() by pulling an OkHttpClient and an IntentFactory from two
 * providers and passing them to ArticlesModule.createArticleApi. Java evaluates the arguments left
 * to right, so the client provider is asked before the parser provider. Nothing is cached, so
 * repeated get() calls query both providers again and build a new loader each time.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.FileIntentLoader;
import no.dravanor.loyaltyapp.components.articles.article.IntentFactory;

import okhttp3.OkHttpClient;

public final class ProvideArticleApiFactory implements Factory<FileIntentLoader> {
    private final ArticlesModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<IntentFactory> articleParserProvider;
    private static final boolean assertionsOff;

    static {
        // With this flag true, the constructor's null guards never throw; a null provider is
        // stored and fails only when provideArticleApi calls get() on it.
        assertionsOff = true;
    }

    public ProvideArticleApiFactory(ArticlesModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IntentFactory> articleParserProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && okHttpClientProvider == null) {
                throw new AssertionError();
            } else {
                this.okHttpClientProvider = okHttpClientProvider;
                if (!assertionsOff && articleParserProvider == null) {
                    throw new AssertionError();
                } else {
                    this.articleParserProvider = articleParserProvider;
                }
            }
        }
    }

    @Override
    public FileIntentLoader get() {
        return this.provideArticleApi();
    }

    public static Factory<FileIntentLoader> create(ArticlesModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IntentFactory> articleParserProvider) {
        return new ProvideArticleApiFactory(module, okHttpClientProvider, articleParserProvider);
    }

    public FileIntentLoader provideArticleApi() {
        // checkNotNull throws NullPointerException with this message if the module returns null;
        // otherwise the loader is returned unchanged.
        return Preconditions.checkNotNull(this.module.createArticleApi(this.okHttpClientProvider.get(), this.articleParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
