/*
 * Dagger factory for ApiHeaders, the type NetworkModule adds as an OkHttp interceptor. Each get()
 * reads a Config from its provider and passes it to ArticleServicesModule.provideArticleService.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;

public final class ArticleServiceFactory implements Factory<ApiHeaders> {
    private final ArticleServicesModule module;
    private final Provider<Config> configProvider;

    public ArticleServiceFactory(ArticleServicesModule module, Provider<Config> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<ApiHeaders> create(ArticleServicesModule module, Provider<Config> configProvider) {
        return new ArticleServiceFactory(module, configProvider);
    }

    @Override
    public ApiHeaders get() {
        return provideArticleService();
    }

    public ApiHeaders provideArticleService() {
        // The module only forwards to its Dependencies, so the ApiHeaders comes from whatever
        // implementation it was given. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideArticleService(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
