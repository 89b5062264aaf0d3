/*
 * Wires the scraper backend: a Retrofit-made ScraperApi wrapped as a ShopSource, the default text
 * formatter and an API-key interceptor. It implements both dependency interfaces so that one
 * instance can satisfy the API provider and the repository module together.
 */
package no.dravanor.loyaltyapp.components.shops.di.provider;

import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsDependencyDefault;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.api.scraper.ScraperApi;
import no.dravanor.loyaltyapp.components.shops.api.scraper.ScraperApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.shops.api.scraper.ScraperShopService;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApiProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.RepositoryModule;

import retrofit2.Retrofit;

public class ScraperModule implements ApiProvider.ApiProviderDependency, RepositoryModule.RepositoryDependency {
    @Override
    public ShopSource createApi(Retrofit retrofit) {
        // Retrofit builds the ScraperApi implementation, which ScraperShopService adapts to the
        // ShopSource contract.
        return new ScraperShopService(retrofit.create(ScraperApi.class));
    }

    @Override
    public ShopTextFormatter getRepository() {
        // Returns ShopsDependencyDefault, a formatter, through a method named as though it
        // returned a repository.
        return new ShopsDependencyDefault();
    }

    @Override
    public okhttp3.Interceptor createInterceptor(Config config) {
        // The key is read from config.getApiKey() on each call, so every interceptor gets the
        // value current at that moment.
        return new ScraperApiKeyInterceptor(config.getApiKey());
    }
}
