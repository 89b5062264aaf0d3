/*
 * Wires the loyalty backend by building a Retrofit-backed shop source, a text formatter and an
 * interceptor that carries the configured API key. Because it implements both the ApiProvider and
 * RepositoryModule dependency interfaces, one instance can serve both injection modules.
 */
package no.dravanor.loyaltyapp.components.shops.di.provider;

import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsDependencyImpl;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.LoyaltyApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.LoyaltyShopService;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApiProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.RepositoryModule;

import retrofit2.Retrofit;

public class LoyaltyModule implements ApiProvider.ApiProviderDependency, RepositoryModule.RepositoryDependency {
    @Override
    public ShopSource createApi(Retrofit retrofit) {
        // Retrofit generates the LoyaltyApi implementation, and LoyaltyShopService adapts it to
        // ShopSource.
        return new LoyaltyShopService(retrofit.create(LoyaltyApi.class));
    }

    @Override
    public ShopTextFormatter getRepository() {
        // Despite the method name, this returns a ShopTextFormatter; this backend uses
        // ShopsDependencyImpl rather than the default formatter.
        return new ShopsDependencyImpl();
    }

    @Override
    public okhttp3.Interceptor createInterceptor(Config config) {
        return new LoyaltyApiKeyInterceptor(config.getApiKey());
    }
}
