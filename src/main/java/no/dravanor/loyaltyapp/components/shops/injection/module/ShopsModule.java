/*
 * Builds the shop screen's objects: a filter, two caching loaders for the shop list, the settings,
 * a list adapter and the presenter. Each of the six methods constructs a new object per call.
 * ShopsPresenter combines the repository, both loaders, analytics and config. The methods are
 * package-private, so only classes in this package, such as ShopsFactory and ShopsConfigFactory,
 * call them.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.shops.ApiShopsLoader;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.DefaultShopFilter;
import no.dravanor.loyaltyapp.components.shops.ShopFilter;
import no.dravanor.loyaltyapp.components.shops.ShopListAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsLoader;
import no.dravanor.loyaltyapp.components.shops.ShopsPresenter;
import no.dravanor.loyaltyapp.components.shops.ShopsView;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.cache.CacheProvider;
import no.dravanor.loyaltyapp.components.shops.cache.CacheStrategy;
import no.dravanor.loyaltyapp.components.shops.cache.CacheTimeout;
import no.dravanor.loyaltyapp.components.shops.cache.RxCacheProvider;
import no.dravanor.loyaltyapp.components.shops.settings.ShopsSettings;

public class ShopsModule {

    ShopFilter createShops() {
        return new DefaultShopFilter();
    }

    /**
     * Pairs the given filter with the local cache strategy and the standard timeout, and returns
     * the result as a plain CacheProvider.
     */
    CacheProvider<List<Shop>> createShopsLoader(ShopFilter shopFilter) {
        return new ShopsLoader(shopFilter, CacheStrategy.local(), CacheTimeout.standard());
    }

    /**
     * Uses the same standard timeout as the local loader but the remote cache strategy, reads
     * through the repository, and returns the Rx variant of the cache provider.
     */
    RxCacheProvider<List<Shop>> createApiShopsLoader(ShopRepository shopRepository) {
        return new ApiShopsLoader(shopRepository, CacheStrategy.remote(), CacheTimeout.standard());
    }

    /**
     * Only config.getShopsSettings() goes into the new ShopsSettings; nothing else from Config is
     * used.
     */
    ShopsSettings createShopsConfig(Config config) {
        return new ShopsSettings(config.getShopsSettings());
    }

    /**
     * The formatter and config are passed through unchanged to a new ShopListAdapter.
     */
    ShopListAdapter createShopsController(ShopTextFormatter formatter, Config config) {
        return new ShopListAdapter(formatter, config);
    }

    /**
     * The argument order matters: the Rx remote loader goes second and the local loader third,
     * matching the ShopsPresenter constructor call below.
     */
    ShopsView createShopsManager(ShopRepository shopRepository,
                                 RxCacheProvider<List<Shop>> loader,
                                 CacheProvider<List<Shop>> shopsLoader,
                                 ShopAnalytics analytics,
                                 Config config) {
        return new ShopsPresenter(shopRepository, loader, shopsLoader, analytics, config);
    }

}
