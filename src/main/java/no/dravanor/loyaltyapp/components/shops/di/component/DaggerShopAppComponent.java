/*
 * Implements ShopAppComponent by wiring module factories into a graph of providers. The Builder
 * collects the modules: build() requires the application, API and repository modules and supplies
 * default network and shops-API modules. The constructor then calls initialize, which creates
 * every provider. Each provider is wrapped in DoubleCheck, so a dependency is built on its first
 * get() and then reused for the component's lifetime. The five accessor methods only call get(),
 * so creating the component builds no objects itself.
 */
package no.dravanor.loyaltyapp.components.shops.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;
import no.dravanor.loyaltyapp.components.shops.injection.module.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApiProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ApplicationModule;
import no.dravanor.loyaltyapp.components.shops.injection.module.ConfigFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ContextFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ErrorHandlerFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.GsonFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.InterceptorFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.NetworkClientFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.NetworkModule;
import no.dravanor.loyaltyapp.components.shops.injection.module.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.RepositoryFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.RepositoryModule;
import no.dravanor.loyaltyapp.components.shops.injection.module.RetrofitFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopsApiClientFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopsApiFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopsApiModule;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerShopAppComponent implements ShopAppComponent {
    /**
     * Every field is set once in initialize and holds a DoubleCheck-wrapped provider.
     */
    private Provider<ShopRepository> shopApiProvider;
    private Provider<ShopAnalytics> analyticsProvider;
    private Provider<ActivityContext> uiHelperProvider;
    private Provider<ShopTextFormatter> shopSettingsProvider;
    private Provider<Context> contextProvider;
    private Provider<NetworkAvailabilityChecker> networkHelperProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ShopSource> shopApiServiceProvider;
    private Provider<Config> configProvider;
    private Provider<Interceptor> interceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;

    private DaggerShopAppComponent(Builder builder) {
        // This is checked only when assertions are enabled; the constructor is private, so build()
        // is its only caller.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider fields it depends on at creation time. A
     * field read before its assignment would pass null into a factory, so contextProvider must
     * come before networkHelperProvider and configProvider before the interceptor, OkHttp and
     * Retrofit providers.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider caches: the first get() calls the wrapped factory, and later calls
        // return that same instance.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.networkHelperProvider =
                DoubleCheck.provider(
                        NetworkClientFactory.create(
                                builder.networkModule, contextProvider));
        // The single Config instance is shared by the interceptor, the OkHttp client, Retrofit and
        // analytics.
        this.configProvider = DoubleCheck.provider(ConfigFactory.create(builder.appModule));
        // loyaltyApiModule is the ApiProvider that ShopComponents built for the configured
        // provider, so the interceptor and the ShopSource depend on that choice.
        this.interceptorProvider =
                DoubleCheck.provider(
                        InterceptorFactory.create(builder.loyaltyApiModule, configProvider));
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.networkModule, configProvider, interceptorProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        // Retrofit combines the config, the OkHttp client (which already carries the interceptor)
        // and Gson.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.networkModule,
                                configProvider,
                                okHttpClientProvider,
                                gsonProvider));
        this.shopApiServiceProvider =
                DoubleCheck.provider(ShopsApiFactory.create(builder.loyaltyApiModule, retrofitProvider));
        // The repository combines the network availability checker with the Retrofit-backed
        // ShopSource; getShopApi returns it.
        this.shopApiProvider =
                DoubleCheck.provider(
                        ShopsApiClientFactory.create(
                                builder.shopsApiModule,
                                networkHelperProvider,
                                shopApiServiceProvider));
        this.analyticsProvider =
                DoubleCheck.provider(AnalyticsFactory.create(builder.appModule, configProvider));
        this.uiHelperProvider =
                DoubleCheck.provider(ErrorHandlerFactory.create(builder.appModule, contextProvider));
        // The text formatter depends only on the RepositoryModule, so getting it builds none of
        // the networking chain.
        this.shopSettingsProvider =
                DoubleCheck.provider(RepositoryFactory.create(builder.providerModule));
    }

    /**
     * The first call builds the whole chain once, in order: context, network checker, config,
     * interceptor, OkHttp client, Gson, Retrofit, ShopSource, and finally the repository. Later
     * calls return the cached repository.
     */
    @Override
    public ShopRepository getShopApi() {
        return shopApiProvider.get();
    }

    @Override
    public ShopAnalytics getAnalytics() {
        return analyticsProvider.get();
    }

    @Override
    public ActivityContext getUiHelper() {
        return uiHelperProvider.get();
    }

    @Override
    public ShopTextFormatter getShopSettings() {
        return shopSettingsProvider.get();
    }

    @Override
    public Config getConfig() {
        return configProvider.get();
    }

    /**
     * Only three modules have setters; networkModule and shopsApiModule can only come from the
     * defaults in build().
     */
    public static final class Builder {
        private ApplicationModule appModule;
        private ShopsApiModule shopsApiModule;
        private NetworkModule networkModule;
        private ApiProvider loyaltyApiModule;
        private RepositoryModule providerModule;

        private Builder() {
        }

        /**
         * A missing required module throws IllegalStateException naming its class; the two
         * optional modules get fresh default instances.
         */
        public ShopAppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (loyaltyApiModule == null) {
                throw new IllegalStateException(
                        ApiProvider.class.getCanonicalName() + " must be set");
            }

            if (shopsApiModule == null) {
                shopsApiModule = new ShopsApiModule();
            }
            if (providerModule == null) {
                throw new IllegalStateException(
                        RepositoryModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerShopAppComponent(this);
        }

        public Builder appModule(ApplicationModule appModule) {
            // Preconditions.checkNotNull throws at once on null, so the null checks in build()
            // only catch setters that were never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder loyaltyApiModule(ApiProvider loyaltyApiModule) {
            this.loyaltyApiModule = Preconditions.checkNotNull(loyaltyApiModule);
            return this;
        }

        public Builder providerModule(RepositoryModule providerModule) {
            this.providerModule = Preconditions.checkNotNull(providerModule);
            return this;
        }
    }
}
