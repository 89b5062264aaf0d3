package no.dravanor.loyaltyapp.components.coupons.component;

import android.app.Activity;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesMembersInjector;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponListFragment;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponListFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponListPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.ApiClientFactory;
import no.dravanor.loyaltyapp.components.coupons.di.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesPresenterFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesProvider;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.IdentityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.NavigationModule;
import no.dravanor.loyaltyapp.components.coupons.di.NavigatorFactory;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Builds the object graph for the coupon categories screen on top of a parent CouponsComponent.
 * initialize wires providers in dependency order. Values owned by this screen, such as the
 * activity, navigation and categories presenter, come from the builder's modules and are memoized
 * with DoubleCheck. App-wide values are fetched from the parent through small Factory wrappers on
 * every get. createSubcomponent then builds a fragment-level graph that reuses these providers.
 * Obtain instances through builder(), setting categoriesModule and parentComponent.
 */
public final class DaggerCategoriesComponent implements CategoriesComponent {
    /**
     * Set to true in the static block, so the builder null check in the constructor never throws;
     * a null builder would instead fail inside initialize.
     */
    private static final boolean assertionsOff;
    private Provider<android.support.v7.app.AppCompatActivity> appCompatActivityProvider;
    private Provider<CouponsConfig> couponsProvider;
    private Provider<NavigationHost> navigationProvider;
    private Provider<ActivityContext> errorMessageProvider;
    private MembersInjector<CouponCategoriesActivity> categoriesMembersInjector;
    private Provider<CachedObservable<List<Category>>> couponsObservableProvider;
    private Provider<CouponsAnalytics> analyticsProvider;
    private Provider<CouponCategoriesPresenter> categoriesPresenterProvider;
    private Provider<CategoryMapper> categoryRepositoryProvider;
    private Provider<SessionManager> identityProvider;
    private Provider<Activity> activityProvider;
    private Provider<CouponEventsTracker> couponsCacheProvider;

    static {
        assertionsOff = true;
    }

    private DaggerCategoriesComponent(final CategoriesComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }

        this.initialize(builder);
    }

    public static CategoriesComponentBuilder builder() {
        return new CategoriesComponentBuilder();
    }

    /**
     * Order matters here. Each create call captures the provider fields as they stand, so a
     * provider must be assigned before any later line that passes it on; otherwise a null provider
     * would be captured.
     */
    private void initialize(final CategoriesComponentBuilder builder) {
        // DoubleCheck makes this lazy and memoized: the activity is taken from the module on the
        // first get, and the same one is returned for this component's lifetime.
        this.appCompatActivityProvider = dagger.internal.DoubleCheck.provider(AppCompatActivityFactory.create(builder.categoriesModule));
        // Not memoized here: each get asks the parent again and throws NullPointerException with
        // the given message if the parent returns null. When the parent is DaggerCouponsComponent,
        // its scoped provider still yields one shared config.
        this.couponsProvider = new Factory<CouponsConfig>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public CouponsConfig get() {
                return getInstance();
            }

            public CouponsConfig getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getCouponsConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs both the activity provider and the config provider, which is why those two are
        // assigned first.
        this.navigationProvider = NavigatorFactory.create(builder.presentationModule, this.appCompatActivityProvider, this.couponsProvider);
        // Uses the same parent-delegating pattern as the config factory, for the error message
        // source that both the activity injector and the list fragment injector use.
        this.errorMessageProvider = new Factory<ActivityContext>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public ActivityContext get() {
                return getInstance();
            }

            public ActivityContext getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getErrorMessages(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Field injection for the activity draws on the three providers built just above; nothing
        // else in initialize depends on it.
        this.categoriesMembersInjector = CouponCategoriesMembersInjector.create(this.navigationProvider, this.couponsProvider, this.errorMessageProvider);
        this.couponsObservableProvider = new Factory<CachedObservable<List<Category>>>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public CachedObservable<List<Category>> get() {
                return getInstance();
            }

            public CachedObservable<List<Category>> getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getCouponsObservable(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsProvider = new Factory<CouponsAnalytics>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public CouponsAnalytics get() {
                return getInstance();
            }

            public CouponsAnalytics getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Scoped, so getCategoriesPresenter returns one presenter per component. It is built
        // lazily from the parent's categories observable and analytics and the default
        // CouponCategoriesProvider module.
        this.categoriesPresenterProvider = dagger.internal.DoubleCheck.provider(CouponCategoriesPresenterFactory.create(builder.categoriesPresenterModule, this.couponsObservableProvider, this.analyticsProvider));
        // From here on, the providers are not used by this component's own methods;
        // CategoriesSubcomponentImpl reads them.
        this.categoryRepositoryProvider = new Factory<CategoryMapper>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public CategoryMapper get() {
                return getInstance();
            }

            public CategoryMapper getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getCategoryRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.identityProvider = new Factory<SessionManager>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public SessionManager get() {
                return getInstance();
            }

            public SessionManager getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getIdentityProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // A second memoized value from categoriesModule, separate from appCompatActivityProvider;
        // the subcomponent passes it to IdentityFactory.
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.categoriesModule));
        this.couponsCacheProvider = new Factory<CouponEventsTracker>() {
            private final CouponsComponent couponsComponent = builder.parentComponent;

            @Override
            public CouponEventsTracker get() {
                return getInstance();
            }

            public CouponEventsTracker getInstance() {
                return Preconditions.checkNotNull(this.couponsComponent.getCouponsCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
    }

    @Override
    public CategoriesFragmentComponent createSubcomponent(CouponsActivityModule couponsModule) {
        // Each call builds a new child with its own memoized providers. Two subcomponents
        // therefore get separate list presenters while sharing this component's scoped values.
        return new DaggerCategoriesComponent.CategoriesSubcomponentImpl(couponsModule);
    }

    @Override
    public CouponCategoriesPresenter getCategoriesPresenter() {
        return this.categoriesPresenterProvider.get();
    }

    @Override
    public void inject(CouponCategoriesActivity couponCategoriesActivity) {
        // Fills the activity's injectable fields from the navigation, config and error-message
        // providers.
        this.categoriesMembersInjector.injectMembers(couponCategoriesActivity);
    }

    /**
     * build() requires categoriesModule and parentComponent. presentationModule and
     * categoriesPresenterModule have no setters, so they are always the default instances
     * created in build().
     */
    public static final class CategoriesComponentBuilder {
        private ActivityModule categoriesModule;
        private NavigationModule presentationModule;
        private CouponCategoriesProvider categoriesPresenterModule;
        private CouponsComponent parentComponent;

        private CategoriesComponentBuilder() {
        }

        /**
         * The checks run in a fixed order: a missing categoriesModule is reported before a missing
         * parentComponent. The two default modules are filled in between, so they are set even
         * when the parent check then fails.
         */
        public CategoriesComponent build() {
            if (this.categoriesModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            } else {
                if (this.presentationModule == null) {
                    this.presentationModule = new NavigationModule();
                }

                if (this.categoriesPresenterModule == null) {
                    this.categoriesPresenterModule = new CouponCategoriesProvider();
                }

                if (this.parentComponent == null) {
                    throw new IllegalStateException(CouponsComponent.class.getCanonicalName() + " must be set");
                } else {
                    return new DaggerCategoriesComponent(this);
                }
            }
        }

        public CategoriesComponentBuilder setCategoriesModule(ActivityModule categoriesModule) {
            // checkNotNull rejects null at set time with NullPointerException, so build's null
            // check only catches a setter that was never called.
            this.categoriesModule = Preconditions.checkNotNull(categoriesModule);
            return this;
        }

        public CategoriesComponentBuilder setParentComponent(CouponsComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }

    /**
     * Fragment-level graph for the coupon list. It has no builder of its own: the module comes
     * from createSubcomponent, and every other dependency is read from the enclosing component's
     * providers. It is therefore only built on an outer instance whose initialize has finished.
     */
    private final class CategoriesSubcomponentImpl implements CategoriesFragmentComponent {
        private MembersInjector<CouponListFragment> categoriesMembersInjectorFragment;
        private Provider<CachedObservable<Category>> couponsObservableProviderSub;
        private Provider<AuthCallback> identityManagerProvider;
        private Provider<CouponListPresenter> presenterProvider;
        /**
         * Required; the constructor rejects null before initialize reads it.
         */
        private final CouponsActivityModule module;

        private CategoriesSubcomponentImpl(CouponsActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.initialize();
        }

        /**
         * Order matters as in the outer initialize: couponsObservableProviderSub and
         * identityManagerProvider must exist before the presenter factory captures them.
         */
        private void initialize() {
            // The list fragment receives only the error-message source; its presenter is fetched
            // separately through getCategoriesModel.
            this.categoriesMembersInjectorFragment = CouponListFragmentMembersInjector.create(DaggerCategoriesComponent.this.errorMessageProvider);
            // Memoized per subcomponent and built from the module and the parent's CategoryMapper.
            this.couponsObservableProviderSub = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(this.module, DaggerCategoriesComponent.this.categoryRepositoryProvider));
            this.identityManagerProvider = dagger.internal.DoubleCheck.provider(IdentityFactory.create(this.module, DaggerCategoriesComponent.this.couponsProvider, DaggerCategoriesComponent.this.activityProvider));
            // The presenter combines this subcomponent's observable and AuthCallback with the
            // session, event tracker and analytics fetched from the parent. DoubleCheck defers
            // building it until the first getCategoriesModel call and then returns that one
            // presenter.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(CategoriesFactory.create(this.module, this.couponsObservableProviderSub, DaggerCategoriesComponent.this.identityProvider, this.identityManagerProvider, DaggerCategoriesComponent.this.couponsCacheProvider, DaggerCategoriesComponent.this.analyticsProvider));
        }

        @Override
        public CouponListPresenter getCategoriesModel() {
            return this.presenterProvider.get();
        }

        @Override
        public void inject(CouponListFragment couponListFragment) {
            this.categoriesMembersInjectorFragment.injectMembers(couponListFragment);
        }
    }
}
