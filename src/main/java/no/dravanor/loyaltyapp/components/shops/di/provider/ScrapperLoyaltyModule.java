/*
 * Wires the combined scraper and loyalty backend. It builds a ShopSource over a Retrofit-made
 * ScrapperLoyaltyApi, supplies the default text formatter and creates an interceptor from the
 * configured API key. It implements both dependency interfaces, so one instance covers the API and
 * repository sides.
 */
package no.dravanor.loyaltyapp.components.shops.di.provider;

import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsDependencyDefault;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.ScrapperLoyaltyApi;
import no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.ScrapperLoyaltyApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.ScrapperLoyaltyShopService;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApiProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.RepositoryModule;

import retrofit2.Retrofit;

public class ScrapperLoyaltyModule implements ApiProvider.ApiProviderDependency, RepositoryModule.RepositoryDependency {
    @Override
    public ShopSource createApi(Retrofit retrofit) {
        // Retrofit generates the ScrapperLoyaltyApi implementation, and ScrapperLoyaltyShopService
        // exposes it as a ShopSource.
        return new ScrapperLoyaltyShopService(retrofit.create(ScrapperLoyaltyApi.class));
    }

    @Override
    public ShopTextFormatter getRepository() {
        // Shares ShopsDependencyDefault with the scraper module, while the loyalty module uses
        // ShopsDependencyImpl.
        return new ShopsDependencyDefault();
    }

    @Override
    public okhttp3.Interceptor createInterceptor(Config config) {
        // Each call reads the key from the given Config.
        return new ScrapperLoyaltyApiKeyInterceptor(config.getApiKey());
    }
}
