/*
 * Supplies the article cache as a CategoriesRepository. It passes the OkHttpClient from its
 * provider to ArticlesModule.createCategoryCache, which builds an ArticleDownloader over the
 * "articles" folder in the app cache directory. Each get() builds a new one; nothing is held here.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;

import okhttp3.OkHttpClient;

public final class ProvideCategoryCacheFactory implements Factory<CategoriesRepository> {
    private final ArticlesModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so a null module or client provider passes the constructor and fails only
        // in provideCategoryCache.
        assertionsOff = true;
    }

    public ProvideCategoryCacheFactory(ArticlesModule module, Provider<OkHttpClient> okHttpClientProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && okHttpClientProvider == null) {
                throw new AssertionError();
            } else {
                this.okHttpClientProvider = okHttpClientProvider;
            }
        }
    }

    @Override
    public CategoriesRepository get() {
        return this.provideCategoryCache();
    }

    public static Factory<CategoriesRepository> create(ArticlesModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new ProvideCategoryCacheFactory(module, okHttpClientProvider);
    }

    public CategoriesRepository provideCategoryCache() {
        // A null repository from the module makes checkNotNull throw NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.createCategoryCache(this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
