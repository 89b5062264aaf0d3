/*
 * Forwards both of its provider methods to a Dependencies object supplied at construction, so the
 * code that supplies it chooses how ArticlesApi and ApiHeaders are made.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;

import retrofit2.Retrofit;

public class ArticleServicesModule {

    private final Dependencies dependencies;

    public ArticleServicesModule(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public ArticlesApi provideArticleApi(Retrofit retrofit) {
        return dependencies.provideArticleApi(retrofit);
    }

    public ApiHeaders provideArticleService(Config config) {
        return dependencies.provideArticleService(config);
    }

    /**
     * Each method receives, unchanged, the argument its forwarding method got.
     */
    public interface Dependencies {
        ArticlesApi provideArticleApi(Retrofit retrofit);
        ApiHeaders provideArticleService(Config config);
    }

}
