/*
 * Builds the articles dependency graph from four modules and serves its objects through the
 * ArticlesComponent getters. The Builder requires two of the modules and creates defaults for the
 * other two. The private constructor then wires one provider per object in dependency order, and
 * each getter just asks the matching provider. Wrapping with DoubleCheck defers each object until
 * its first get() and then returns that same instance for the life of this component. So a request
 * builds only the chain that object depends on.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesDataSource;
import no.dravanor.loyaltyapp.components.articles.article.IntentFactory;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.article.FileIntentLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleRepositoryModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleRepositoryModuleFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServiceFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServicesModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.GsonFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NetworkClientFactory;
import no.dravanor.loyaltyapp.components.articles.injection.NetworkModule;
import no.dravanor.loyaltyapp.components.articles.injection.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideAnalyticsFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideArticleApiFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideArticleParserFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideArticlesFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideCategoryCacheFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideConfigFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideContextFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideErrorHandlerFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvideIdentityFactory;
import no.dravanor.loyaltyapp.components.articles.injection.ProvidePicassoFactory;
import no.dravanor.loyaltyapp.components.articles.injection.RetrofitFactory;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerArticlesComponent implements ArticlesComponent {
    /**
     * Supplies the application context shared by the network checker, the error messages and the
     * article URL loader.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Used only by the data source provider.
     */
    private Provider<NetworkAvailabilityChecker> networkClientProvider;

    /**
     * Config comes from the app module and is fed into many of the providers below.
     */
    private Provider<Config> provideConfigProvider;

    /**
     * Supplies ApiHeaders from the backend-specific services module; the HTTP client and the
     * article URL loader both receive this same instance.
     */
    private Provider<ApiHeaders> articleServiceProvider;

    /**
     * One OkHttpClient instance is shared by Retrofit, the file-intent loader and the categories
     * repository.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ArticlesApi> articleApiProvider;

    private Provider<ArticlesDataSource> articleRepositoryModuleProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<ActivityContext> provideErrorHandlerProvider;

    private Provider<SessionManager> provideIdentityProvider;

    private Provider<IntentFactory> provideArticleParserProvider;

    /**
     * Supplies the FileIntentLoader, built from the shared HTTP client and the IntentFactory.
     */
    private Provider<FileIntentLoader> provideArticleApiProvider;

    private Provider<ArticleUrlLoader> provideArticlesProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<CategoriesRepository> provideCategoryCacheProvider;

    /**
     * build() calls this and passes itself, so the module fields are already checked or defaulted;
     * the assert is checked only when Java assertions are enabled.
     */
    private DaggerArticlesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because providers are passed as field values. Each one must be assigned above
     * every provider that takes it, or its dependents would receive null.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck makes the first get() build the object under a lock and return that instance
        // on later calls.
        this.provideContextProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideContextFactory.create(builder.appModule));

        this.networkClientProvider =
                dagger.internal.DoubleCheck.provider(
                        NetworkClientFactory.create(builder.providersModule, provideContextProvider));

        this.provideConfigProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideConfigFactory.create(builder.appModule));

        // The services module is chosen per backend by ArticlesComponentHolder, so this is where
        // the backend choice enters the graph.
        this.articleServiceProvider =
                dagger.internal.DoubleCheck.provider(
                        ArticleServiceFactory.create(builder.apiSourceModule, provideConfigProvider));

        // The client takes both config and ApiHeaders, which is why both are wired above it.
        this.okHttpClientProvider =
                dagger.internal.DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.providersModule, provideConfigProvider, articleServiceProvider));

        this.gsonProvider =
                dagger.internal.DoubleCheck.provider(
                        GsonFactory.create(builder.providersModule));

        // Retrofit combines config, the shared HTTP client and Gson; the ArticlesApi below is
        // created from it.
        this.retrofitProvider =
                dagger.internal.DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.providersModule, provideConfigProvider, okHttpClientProvider, gsonProvider));

        this.articleApiProvider =
                dagger.internal.DoubleCheck.provider(
                        ArticleApiFactory.create(builder.apiSourceModule, retrofitProvider));

        // Example: getApi() triggers this provider, which builds the network checker and its
        // context, then the ArticlesApi. That in turn builds Retrofit, the HTTP client,
        // ApiHeaders, Gson and Config, each once.
        this.articleRepositoryModuleProvider =
                dagger.internal.DoubleCheck.provider(
                        ArticleRepositoryModuleFactory.create(
                                builder.mapperModule, networkClientProvider, articleApiProvider, provideConfigProvider));

        this.provideAnalyticsProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideAnalyticsFactory.create(builder.appModule, provideConfigProvider));

        this.provideErrorHandlerProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideErrorHandlerFactory.create(builder.appModule, provideContextProvider));

        this.provideIdentityProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideIdentityFactory.create(builder.appModule, provideConfigProvider));

        this.provideArticleParserProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideArticleParserFactory.create(builder.appModule));

        this.provideArticleApiProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideArticleApiFactory.create(
                                builder.appModule, okHttpClientProvider, provideArticleParserProvider));

        // Requesting the URL loader also builds the FileIntentLoader, and through it the shared
        // HTTP client and IntentFactory.
        this.provideArticlesProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideArticlesFactory.create(
                                builder.appModule,
                                provideConfigProvider,
                                provideArticleApiProvider,
                                articleServiceProvider,
                                provideContextProvider));

        this.providePicassoProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvidePicassoFactory.create(builder.appModule, provideConfigProvider));

        // Categories reuse the same HTTP client instance as the article requests.
        this.provideCategoryCacheProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideCategoryCacheFactory.create(builder.appModule, okHttpClientProvider));
    }

    /**
     * Each getter returns what its provider holds, so repeated calls on one component return the
     * same object.
     */
    @Override
    public ArticlesDataSource getApi() {
        return articleRepositoryModuleProvider.get();
    }

    @Override
    public Analytics getAnalytics() {
        return provideAnalyticsProvider.get();
    }

    @Override
    public ActivityContext getErrorMessages() {
        return provideErrorHandlerProvider.get();
    }

    @Override
    public SessionManager getIdentity() {
        return provideIdentityProvider.get();
    }

    @Override
    public ArticleUrlLoader getArticleRepository() {
        return provideArticlesProvider.get();
    }

    @Override
    public Config getConfig() {
        return provideConfigProvider.get();
    }

    @Override
    public Picasso getPicasso() {
        return providePicassoProvider.get();
    }

    @Override
    public CategoriesRepository getCategories() {
        return provideCategoryCacheProvider.get();
    }

    /**
     * Only the app and services modules have setters, and build() requires both.
     */
    public static final class Builder {
        private ArticlesModule appModule;

        private NetworkModule providersModule;

        private ArticleServicesModule apiSourceModule;

        private ArticleRepositoryModule mapperModule;

        private Builder() {
        }

        public ArticlesComponent build() {
            // The setters already reject null through checkNotNull; this check catches a module
            // that was never set.
            if (appModule == null) {
                throw new IllegalStateException(ArticlesModule.class.getCanonicalName() + " must be set");
            }
            // The network and repository modules have no setter, so build() always creates default
            // instances of them here.
            if (providersModule == null) {
                this.providersModule = new NetworkModule();
            }
            if (apiSourceModule == null) {
                throw new IllegalStateException(ArticleServicesModule.class.getCanonicalName() + " must be set");
            }
            if (mapperModule == null) {
                this.mapperModule = new ArticleRepositoryModule();
            }
            return new DaggerArticlesComponent(this);
        }

        public Builder setApiSourceModule(ArticleServicesModule articleServicesModule) {
            // checkNotNull throws on null, so the builder never records a null module.
            this.apiSourceModule = Preconditions.checkNotNull(articleServicesModule);
            return this;
        }

        public Builder setAppModule(ArticlesModule articlesModule) {
            this.appModule = Preconditions.checkNotNull(articlesModule);
            return this;
        }
    }
}
