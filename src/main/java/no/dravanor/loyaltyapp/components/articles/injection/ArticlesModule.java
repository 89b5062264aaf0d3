/*
 * Builds the app-wide article objects from the Application passed in. The Config comes from the
 * Application, which must also act as a ConfigProvider, and Android services come from its
 * application context. createArticleApi wraps an OkHttpClient and an IntentFactory into a
 * FileIntentLoader, and createArticles combines that loader with Config's API base URL, ApiHeaders
 * and a new PdfViewerUrlRewriter. Picasso downloads through Config's OkHttpClient, while the
 * article cache uses whatever client is passed in.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.app.Application;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.ConfigProvider;
import no.dravanor.loyaltyapp.components.articles.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.articles.PdfViewerUrlRewriter;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.articles.article.ArticleUrlLoader;
import no.dravanor.loyaltyapp.components.articles.article.FileIntentLoader;
import no.dravanor.loyaltyapp.components.articles.article.IntentFactory;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleDownloader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;

import okhttp3.OkHttpClient;

public class ArticlesModule {
    private final ConfigProvider application;
    private final Context context;

    public ArticlesModule(Application application) {
        // The cast throws ClassCastException at construction if the Application does not implement
        // ConfigProvider.
        this.application = (ConfigProvider) application;
        // Used by createPicasso, createCategoryCache and getContext; createArticles and
        // createErrorHandler use their own Context parameter instead.
        this.context = application.getApplicationContext();
    }

    public Picasso createPicasso(Config config) {
        // Each call builds a separate Picasso instance whose image downloads go through the
        // OkHttpClient held by Config.
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(config.getOkHttpClient())).build();
    }

    public Config getConfig() {
        return application.getArticlesConfig();
    }

    /**
     * The context parameter shadows the field, so ArticleUrlLoader gets the Context passed in, not
     * the stored application context.
     */
    public ArticleUrlLoader createArticles(Config config, FileIntentLoader fileIntentLoader, ApiHeaders apiHeaders, Context context) {
        return new ArticleUrlLoader(
                config.getApiBaseUrl(),
                fileIntentLoader,
                apiHeaders,
                new PdfViewerUrlRewriter(),
                context);
    }

    public FileIntentLoader createArticleApi(OkHttpClient okHttpClient, IntentFactory intentFactory) {
        return new FileIntentLoader(okHttpClient, intentFactory);
    }

    public CategoriesRepository createCategoryCache(OkHttpClient okHttpClient) {
        // Cached files go in an "articles" subfolder of the app cache directory, and MimeTypeMap
        // is Android's shared singleton.
        return new ArticleDownloader(okHttpClient, new File(context.getCacheDir(), "articles"), MimeTypeMap.getSingleton());
    }

    public ActivityContext createErrorHandler(Context context) {
        return new ErrorMessageResolver(
                context, new ErrorMapper(context)
        );
    }

    public Context getContext() {
        return context;
    }

    /**
     * getAnalytics and getIdentity return the objects Config already holds, without building
     * anything.
     */
    public Analytics getAnalytics(Config config) {
        return config.getAnalytics();
    }

    public IntentFactory createArticleParser() {
        return new IntentFactory();
    }

    public SessionManager getIdentity(Config config) {
        return config.getSessionProvider();
    }
}
