/*
 * Dagger factory that turns the Retrofit from retrofitProvider into an ArticlesApi by way of
 * ArticleServicesModule, which in turn hands the work to its Dependencies.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;

import retrofit2.Retrofit;

public final class ArticleApiFactory implements Factory<ArticlesApi> {
    private final ArticleServicesModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ArticleApiFactory(ArticleServicesModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<ArticlesApi> create(ArticleServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new ArticleApiFactory(module, retrofitProvider);
    }

    @Override
    public ArticlesApi get() {
        return provideArticleApi();
    }

    public ArticlesApi provideArticleApi() {
        // Each call asks retrofitProvider again, so nothing is shared between calls here. A null
        // ArticlesApi throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideArticleApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
