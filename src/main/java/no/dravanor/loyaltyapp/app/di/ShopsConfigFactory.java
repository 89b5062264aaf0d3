/*
 * Creates the shops component's Config. It fetches the tracker, the NavigationHostFactory and the
 * OkHttpClient and passes them to ShopsModule.provideShopsConfig. The inputs are the same as in
 * the opening hours factory, but the module is different and the Config type comes from the shops
 * package.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.shops.Config;
import okhttp3.OkHttpClient;

/**
 * Supplies the shops component's Config.
 */
public final class ShopsConfigFactory implements Factory<Config> {
    /**
     * ShopsModule has no fields, so this one instance can serve every call without shared state.
     */
    private final ShopsModule module;
    private final Provider<DmpTracker> trackerProvider;
    private final Provider<NavigationHostFactory> navigationHostFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ShopsConfigFactory(ShopsModule module, Provider<DmpTracker> trackerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert navigationHostFactoryProvider != null;
        this.navigationHostFactoryProvider = navigationHostFactoryProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static Factory<Config> create(ShopsModule module, Provider<DmpTracker> trackerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new ShopsConfigFactory(module, trackerProvider, navigationHostFactoryProvider, okHttpClientProvider);
    }

    @Override
    public Config get() {
        // The config is rebuilt on every call, so each one gets a new ShopAnalyticsImpl around the
        // tracker; a null Config throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideShopsConfig(this.trackerProvider.get(), this.navigationHostFactoryProvider.get(), this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
