/*
 * Lazily builds one ShopAppComponent for the whole process and caches it in a static field. The
 * config chosen by the Application picks one provider module, which is wrapped both as the
 * ApiProvider and as the RepositoryModule. Those two wrappers and an ApplicationModule are then
 * handed to the Dagger builder. Once built, later calls return the cached component whatever
 * Application they pass.
 */
package no.dravanor.loyaltyapp.components.shops.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ConfigProvider;
import no.dravanor.loyaltyapp.components.shops.di.component.DaggerShopAppComponent;
import no.dravanor.loyaltyapp.components.shops.di.component.ShopAppComponent;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApiProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApplicationModule;
import no.dravanor.loyaltyapp.components.shops.injection.module.RepositoryModule;
import no.dravanor.loyaltyapp.components.shops.di.provider.LoyaltyModule;
import no.dravanor.loyaltyapp.components.shops.di.provider.ScrapperLoyaltyModule;
import no.dravanor.loyaltyapp.components.shops.di.provider.ScraperModule;

public class ShopComponents {
    /**
     * Null until the first getAppComponent call builds it; after that it is returned unchanged.
     */
    private static ShopAppComponent appComponent;

    public static ShopAppComponent getAppComponent(Application application) {
        if (appComponent == null) {
            // The Application must implement ConfigProvider, or this cast throws
            // ClassCastException.
            ConfigProvider configProvider = (ConfigProvider) application;
            Config config = configProvider.getShopsConfig();

            ApiProvider apiProvider;
            RepositoryModule repositoryModule;
            // Each case gives one module instance to both ApiProvider and RepositoryModule, so
            // both wrappers are built around the same object.
            switch (config.getProvider()) {
                case LoyaltyApi:
                    LoyaltyModule loyaltyModule = new LoyaltyModule();
                    apiProvider = new ApiProvider(loyaltyModule);
                    repositoryModule = new RepositoryModule(loyaltyModule);
                    break;
                case ScraperApi:
                    ScraperModule scraperModule = new ScraperModule();
                    apiProvider = new ApiProvider(scraperModule);
                    repositoryModule = new RepositoryModule(scraperModule);
                    break;
                case ScraperLoyaltyApi:
                    ScrapperLoyaltyModule scraperLoyaltyModule = new ScrapperLoyaltyModule();
                    apiProvider = new ApiProvider(scraperLoyaltyModule);
                    repositoryModule = new RepositoryModule(scraperLoyaltyModule);
                    break;
                // A provider value with no case here fails fast, before any component is built or
                // cached, so the next call tries again.
                default:
                    throw new RuntimeException("Unknown provider: " + config.getProvider());
            }

            // The builder rejects a missing ApplicationModule, ApiProvider or RepositoryModule, so
            // all three must be passed here.
            appComponent = DaggerShopAppComponent.builder()
                    .appModule(new ApplicationModule(application))
                    .loyaltyApiModule(apiProvider)
                    .providerModule(repositoryModule)
                    .build();
        }
        return appComponent;
    }

}
