/*
 * Supplies application-wide objects: the shop Config read from the Application, the analytics
 * inside a Config, the application context, and an error message resolver built on a context.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.app.Application;
import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ConfigProvider;
import no.dravanor.loyaltyapp.components.articles.ErrorMessageResolver;

public class ApplicationModule {

    private final Context applicationContext;
    private final ConfigProvider shopsApplication;

    /**
     * The Application must implement ConfigProvider or this cast throws ClassCastException. The
     * application context is read once here and kept.
     */
    public ApplicationModule(Application application) {
        this.shopsApplication = (ConfigProvider) application;
        this.applicationContext = application.getApplicationContext();
    }

    /**
     * Reads the config from the Application on every call rather than caching it.
     */
    public Config provideConfig() {
        return shopsApplication.getShopsConfig();
    }

    public ShopAnalytics provideAnalytics(Config config) {
        return config.getAnalytics();
    }

    public Context provideContext() {
        return applicationContext;
    }

    /**
     * Builds a new ErrorMessageResolver and a new ErrorMapper on each call, and both share the
     * given context.
     */
    public ActivityContext provideErrorHandler(Context context) {
        return new ErrorMessageResolver(context, new ErrorMapper(context));
    }

}
