/*
 * Keeps one process-wide ArticlesComponent, built on the first getComponent call from the
 * application's articles Config. The config's data provider picks the backend provider that the
 * services module wraps. The component then gets that module plus an app module wrapping the
 * application.
 */
package no.dravanor.loyaltyapp.components.articles.di2;

import android.app.Application;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.ConfigProvider;
import no.dravanor.loyaltyapp.components.articles.di.ArticlesComponent;
import no.dravanor.loyaltyapp.components.articles.di.DaggerArticlesComponent;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleServicesModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.injection.backend.LoyaltyApiProvider;
import no.dravanor.loyaltyapp.components.articles.injection.backend.ScraperApiProvider;
import no.dravanor.loyaltyapp.components.articles.injection.backend.ScraperLoyaltyApiProvider;

public class ArticlesComponentHolder {

    private static ArticlesComponent component;

    public static ArticlesComponent getComponent(Application application) {
        // Later calls return the cached component and ignore their application argument.
        if (component == null) {
            // The Application must implement ConfigProvider, or this cast throws
            // ClassCastException.
            Config config = ((ConfigProvider) application).getArticlesConfig();
            ArticleServicesModule services;
            switch (config.getDataProvider()) {
                case LoyaltyApi:
                    services = new ArticleServicesModule(new LoyaltyApiProvider());
                    break;
                case ScraperApi:
                    services = new ArticleServicesModule(new ScraperApiProvider());
                    break;
                case ScrapperLoyaltyAPi:
                    services = new ArticleServicesModule(new ScraperLoyaltyApiProvider());
                    break;
                default:
                    // A provider value outside the three cases fails here, before any component is
                    // built.
                    throw new RuntimeException("Unknown provider: " + config.getDataProvider());
            }

            component = DaggerArticlesComponent.builder()
                    .setAppModule(new ArticlesModule(application))
                    .setApiSourceModule(services)
                    .build();
        }
        return component;
    }
}
