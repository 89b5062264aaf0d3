/*
 * Dagger factory for ArticlesDataSource. On each get() it pulls a NetworkAvailabilityChecker, an
 * ArticlesApi and a Config from their providers and passes them to
 * ArticleRepositoryModule.createArticlesDataSource. Nothing here caches, so any reuse of the API
 * or the checker depends on the providers passed in.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class ArticleRepositoryModuleFactory implements Factory<ArticlesDataSource> {
    private final ArticleRepositoryModule module;
    private final Provider<NetworkAvailabilityChecker> networkClientProvider;
    private final Provider<ArticlesApi> articleApiProvider;
    private final Provider<Config> configProvider;

    /**
     * The providers are stored rather than resolved, so nothing upstream is built until get() is
     * called.
     */
    public ArticleRepositoryModuleFactory(ArticleRepositoryModule module, Provider<NetworkAvailabilityChecker> networkClientProvider, Provider<ArticlesApi> articleApiProvider, Provider<Config> configProvider) {
        assert module != null;
        this.module = module;
        assert networkClientProvider != null;
        this.networkClientProvider = networkClientProvider;
        assert articleApiProvider != null;
        this.articleApiProvider = articleApiProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<ArticlesDataSource> create(ArticleRepositoryModule module, Provider<NetworkAvailabilityChecker> networkClientProvider, Provider<ArticlesApi> articleApiProvider, Provider<Config> configProvider) {
        return new ArticleRepositoryModuleFactory(module, networkClientProvider, articleApiProvider, configProvider);
    }

    @Override
    public ArticlesDataSource get() {
        return provideArticleRepository();
    }

    public ArticlesDataSource provideArticleRepository() {
        // Java evaluates arguments left to right, so the providers are asked in the order checker,
        // API, then Config. The result is null-checked, and a null throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.createArticlesDataSource(networkClientProvider.get(), articleApiProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
