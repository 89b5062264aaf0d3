package no.dravanor.loyaltyapp.components.coupons.component;

import android.content.Context;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRequestFactory;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;
import no.dravanor.loyaltyapp.components.coupons.di.AppContextFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategoryMapperFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsAnalyticsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsApiFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsConfigFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsDetailsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsRepositoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsRequestFactoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsStoreFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsViewFactory;
import no.dravanor.loyaltyapp.components.coupons.di.IdentityProviderFactory;
import no.dravanor.loyaltyapp.components.coupons.di.NetworkHelperFactory;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

/**
 * Builds the app-wide coupon graph from a single CouponsModule and exposes it through the
 * CouponsComponent getters. initialize wraps every module factory in DoubleCheck, so each
 * dependency is created lazily on first use and then shared for this component's lifetime. The
 * config feeds the API client, request factory, identity and analytics. The application context
 * feeds the network checker and error messages. The repository, which combines config, API,
 * request factory, network checker and event tracker, feeds the categories observable, category
 * mapper and details cache.
 */
public final class DaggerCouponsComponent implements CouponsComponent {
    /**
     * Always true after the static block, so the constructor's builder null check never fires.
     */
    private static final boolean assertionsOff;
    private Provider<CouponsConfig> configProvider;
    private Provider<CouponsApi> apiProvider;
    private Provider<CouponsRequestFactory> apiServiceProvider;
    private Provider<Context> contextProvider;
    private Provider<NetworkAvailabilityChecker> networkingProvider;
    private Provider<CouponEventsTracker> cacheProvider;
    private Provider<CouponsRepository> repositoryProvider;
    private Provider<CachedObservable<List<Category>>> couponsObservableProvider;
    private Provider<CategoryMapper> categoryRepositoryProvider;
    private Provider<CouponDateSourceCache> detailsRepositoryProvider;
    private Provider<SessionManager> identityProvider;
    private Provider<CouponsAnalytics> analyticsProvider;
    private Provider<ActivityContext> errorMessageProvider;

    static {
        assertionsOff = true;
    }

    private DaggerCouponsComponent(CouponsComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }

        this.initialize(builder);
    }

    public static CouponsComponentBuilder builder() {
        return new CouponsComponentBuilder();
    }

    /**
     * Assignment order follows the dependency graph, because each create call captures provider
     * fields as they stand. A provider passed to a later factory must already be assigned; for
     * example, repositoryProvider needs configProvider, apiProvider, apiServiceProvider,
     * networkingProvider and cacheProvider set before it.
     */
    private void initialize(final CouponsComponentBuilder builder) {
        this.configProvider = dagger.internal.DoubleCheck.provider(CouponsConfigFactory.create(builder.couponsModule));
        this.apiProvider = dagger.internal.DoubleCheck.provider(CouponsApiFactory.create(builder.couponsModule, this.configProvider));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(CouponsRequestFactoryFactory.create(builder.couponsModule, this.configProvider));
        // The context comes straight from the module with no other provider, so it only has to
        // precede its two users.
        this.contextProvider = dagger.internal.DoubleCheck.provider(AppContextFactory.create(builder.couponsModule));
        this.networkingProvider = dagger.internal.DoubleCheck.provider(NetworkHelperFactory.create(builder.couponsModule, this.contextProvider));
        // The event tracker is one scoped instance: the repository receives it, and
        // getCouponsCache returns the same object.
        this.cacheProvider = dagger.internal.DoubleCheck.provider(CouponsStoreFactory.create(builder.couponsModule));
        // Central data source: the three providers below all take it, so they share one repository
        // instance.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(CouponsRepositoryFactory.create(builder.couponsModule, this.configProvider, this.apiProvider, this.apiServiceProvider, this.networkingProvider, this.cacheProvider));
        this.couponsObservableProvider = dagger.internal.DoubleCheck.provider(CouponCategoriesFactory.create(builder.couponsModule, this.repositoryProvider));
        this.categoryRepositoryProvider = dagger.internal.DoubleCheck.provider(CategoryMapperFactory.create(builder.couponsModule, this.repositoryProvider));
        this.detailsRepositoryProvider = dagger.internal.DoubleCheck.provider(CouponsDetailsFactory.create(builder.couponsModule, this.repositoryProvider));
        // Identity and analytics depend only on config, not on the repository.
        this.identityProvider = dagger.internal.DoubleCheck.provider(IdentityProviderFactory.create(builder.couponsModule, this.configProvider));
        this.analyticsProvider = dagger.internal.DoubleCheck.provider(CouponsAnalyticsFactory.create(builder.couponsModule, this.configProvider));
        // The error message source needs only the context. When this is the parent,
        // DaggerCategoriesComponent hands this one instance to both its activity injector and its
        // fragment injector.
        this.errorMessageProvider = dagger.internal.DoubleCheck.provider(CouponsViewFactory.create(builder.couponsModule, this.contextProvider));
    }

    @Override
    public CachedObservable<List<Category>> getCouponsObservable() {
        // The getters only call get on the scoped providers, so the first call to any of them may
        // build several dependencies, and later calls return the cached ones.
        return this.couponsObservableProvider.get();
    }

    @Override
    public CategoryMapper getCategoryRepository() {
        return this.categoryRepositoryProvider.get();
    }

    @Override
    public CouponDateSourceCache getCouponDetailsRepository() {
        return this.detailsRepositoryProvider.get();
    }

    @Override
    public SessionManager getIdentityProvider() {
        return this.identityProvider.get();
    }

    @Override
    public CouponsAnalytics getAnalytics() {
        return this.analyticsProvider.get();
    }

    @Override
    public CouponsConfig getCouponsConfig() {
        return this.configProvider.get();
    }

    @Override
    public CouponsRepository getCouponsApi() {
        // Returns the shared CouponsRepository; the raw CouponsApi and request factory have no
        // getters and are reached here only through it.
        return this.repositoryProvider.get();
    }

    @Override
    public CouponEventsTracker getCouponsCache() {
        return this.cacheProvider.get();
    }

    @Override
    public ActivityContext getErrorMessages() {
        return this.errorMessageProvider.get();
    }

    /**
     * Has one required setting: build rejects a builder whose module was never set, and the setter
     * rejects null outright.
     */
    public static final class CouponsComponentBuilder {
        private CouponsModule couponsModule;

        private CouponsComponentBuilder() {
        }

        public CouponsComponent build() {
            if (this.couponsModule == null) {
                throw new IllegalStateException(CouponsModule.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerCouponsComponent(this);
            }
        }

        public CouponsComponentBuilder setCouponsModule(CouponsModule couponsModule) {
            this.couponsModule = Preconditions.checkNotNull(couponsModule);
            return this;
        }
    }
}
