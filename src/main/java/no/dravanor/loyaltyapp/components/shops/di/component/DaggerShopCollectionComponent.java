/*
 * Builds the per-activity graph for ShopCollectionActivity. It takes five shared objects from a
 * ShopAppComponent through anonymous Factory adapters and wires them with the activity-level
 * modules. No provider here is wrapped in DoubleCheck, so this component caches nothing: each
 * get() calls the module or the app component again. Caching happens only where those calls cache
 * themselves. The Builder requires an ActivityHolder and a ShopAppComponent and defaults the
 * navigation and shops modules. After build, inject fills the activity's members and
 * getShopCollectionViewModel supplies its ShopsView.
 */
package no.dravanor.loyaltyapp.components.shops.di.component;

import android.support.v7.app.AppCompatActivity;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivityMembersInjector;
import no.dravanor.loyaltyapp.components.shops.ShopFilter;
import no.dravanor.loyaltyapp.components.shops.ShopListAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsView;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.cache.CacheProvider;
import no.dravanor.loyaltyapp.components.shops.cache.RxCacheProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ActivityFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ActivityHolder;
import no.dravanor.loyaltyapp.components.shops.injection.module.NavigationModule;
import no.dravanor.loyaltyapp.components.shops.injection.module.NavigatorFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopListProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopListRxProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopManagerProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopRepositoryProvider;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopsConfigFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopsFactory;
import no.dravanor.loyaltyapp.components.shops.injection.module.ShopsModule;
import no.dravanor.loyaltyapp.components.shops.settings.ShopsSettings;

public final class DaggerShopCollectionComponent implements ShopCollectionComponent {
    private Provider<ShopsView> shopsViewProvider;
    private Provider<CacheProvider<List<Shop>>> shopsCacheProvider;
    private Provider<RxCacheProvider<List<Shop>>> shopsRxCacheProvider;
    private Provider<ShopFilter> shopFilterProvider;
    private Provider<ShopRepository> shopRepositoryProvider;
    private Provider<ActivityContext> activityContextProvider;
    private Provider<ShopTextFormatter> shopTextFormatterProvider;
    /**
     * Created in initialize from four providers; inject hands activities to it.
     */
    private MembersInjector<ShopCollectionActivity> shopCollectionActivityMembersInjector;
    private Provider<ShopListAdapter> shopListAdapterProvider;
    private Provider<Config> configProvider;
    private Provider<AppCompatActivity> activityProvider;
    private Provider<NavigationHost> navigatorProvider;
    private Provider<ShopsSettings> shopsHelperProvider;
    private Provider<ShopAnalytics> shopAnalyticsProvider;

    private DaggerShopCollectionComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The activity comes from the ActivityHolder, which build() requires.
        this.activityProvider = ActivityFactory.create(builder.activityHolder);
        // The adapter calls appComponent.getConfig() on every get() rather than once. If the app
        // component returns null, checkNotNull throws NullPointerException with the message below.
        this.configProvider =
                new Factory<Config>() {
                    // The reference is captured from the builder when initialize runs, so the
                    // adapter keeps using the app component given at build time.
                    private final ShopAppComponent appComponent = builder.appComponent;

                    @Override
                    public Config get() {
                        return provideConfig();
                    }

                    public Config provideConfig() {
                        return Preconditions.checkNotNull(
                                appComponent.getConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The navigator needs the activity and the config, so both providers are assigned before
        // this line.
        this.navigatorProvider =
                NavigatorFactory.create(builder.navigationModule, activityProvider, configProvider);
        // This adapter forwards to getUiHelper; with DaggerShopAppComponent that returns one
        // shared instance per app component.
        this.activityContextProvider =
                new Factory<ActivityContext>() {
                    private final ShopAppComponent appComponent = builder.appComponent;

                    @Override
                    public ActivityContext get() {
                        return provideActivityContext();
                    }

                    public ActivityContext provideActivityContext() {
                        return Preconditions.checkNotNull(
                                appComponent.getUiHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.shopTextFormatterProvider =
                new Factory<ShopTextFormatter>() {
                    private final ShopAppComponent appComponent = builder.appComponent;

                    @Override
                    public ShopTextFormatter get() {
                        return provideShopTextFormatter();
                    }

                    public ShopTextFormatter provideShopTextFormatter() {
                        return Preconditions.checkNotNull(
                                appComponent.getShopSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The list adapter is built from the app component's text formatter and config through the
        // shops module.
        this.shopListAdapterProvider =
                ShopRepositoryProvider.create(
                        builder.shopsModule, shopTextFormatterProvider, configProvider);
        this.shopsHelperProvider =
                ShopsConfigFactory.create(builder.shopsModule, configProvider);
        // The injector receives the navigator, activity context, list adapter and settings
        // providers; all four must already be assigned here.
        this.shopCollectionActivityMembersInjector =
                ShopCollectionActivityMembersInjector.create(
                        navigatorProvider,
                        activityContextProvider,
                        shopListAdapterProvider,
                        shopsHelperProvider);
        // The repository adapter comes after the injector because only the ShopsView chain below
        // uses it.
        this.shopRepositoryProvider =
                new Factory<ShopRepository>() {
                    private final ShopAppComponent appComponent = builder.appComponent;

                    @Override
                    public ShopRepository get() {
                        return provideShopRepository();
                    }

                    public ShopRepository provideShopRepository() {
                        return Preconditions.checkNotNull(
                                appComponent.getShopApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The Rx cache reads from the shared repository, while the plain cache below is built on a
        // ShopFilter. Both are fed into ShopsView.
        this.shopsRxCacheProvider =
                ShopListRxProvider.create(builder.shopsModule, shopRepositoryProvider);
        this.shopFilterProvider = ShopsFactory.create(builder.shopsModule);
        this.shopsCacheProvider =
                ShopListProvider.create(builder.shopsModule, shopFilterProvider);
        this.shopAnalyticsProvider =
                new Factory<ShopAnalytics>() {
                    private final ShopAppComponent appComponent = builder.appComponent;

                    @Override
                    public ShopAnalytics get() {
                        return provideAnalytics();
                    }

                    public ShopAnalytics provideAnalytics() {
                        return Preconditions.checkNotNull(
                                appComponent.getAnalytics(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // ShopsView combines the repository, both caches, analytics and config; every provider it
        // takes is assigned above.
        this.shopsViewProvider =
                ShopManagerProvider.create(
                        builder.shopsModule,
                        shopRepositoryProvider,
                        shopsRxCacheProvider,
                        shopsCacheProvider,
                        shopAnalyticsProvider,
                        configProvider);
    }

    /**
     * Members are resolved at the time of this call, so each injection asks the module and
     * app-component providers again.
     */
    @Override
    public void inject(ShopCollectionActivity activity) {
        shopCollectionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public ShopsView getShopCollectionViewModel() {
        return shopsViewProvider.get();
    }

    /**
     * Only appComponent and activityHolder have setters, so navigationModule and shopsModule
     * always take the defaults from build().
     */
    public static final class Builder {
        private ShopsModule shopsModule;
        private ActivityHolder activityHolder;
        private NavigationModule navigationModule;
        private ShopAppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(ShopAppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * Required parts that are missing throw IllegalStateException naming their class; optional
         * modules get new default instances.
         */
        public ShopCollectionComponent build() {
            if (activityHolder == null) {
                throw new IllegalStateException(
                        ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (shopsModule == null) {
                this.shopsModule = new ShopsModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        ShopAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShopCollectionComponent(this);
        }
    }
}
