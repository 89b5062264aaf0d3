/*
 * Builds the object graph for the category details screen and its per-coupon fragment scope from a
 * parent CouponsComponent and a CategoryDetailsModule supplied through Builder. initialize wires
 * the providers once. Objects exposed by the parent are wrapped in plain factories that call the
 * parent on every get. Objects built from modules go through DoubleCheck, so each is created once
 * per component. createSubcomponent adds a DetailsSubcomponentImpl that reuses these providers
 * plus its own DetailsModule, so callers must go through builder(), set both required inputs and
 * call build before any inject or getter.
 */
package no.dravanor.loyaltyapp.components.coupons.component;

import java.util.Date;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsFragment;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsTracker;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.ApiKeyFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesProviderFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCountFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategoryDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.di.DetailsMetricsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.DetailsModule;
import no.dravanor.loyaltyapp.components.coupons.di.ExpiryDateFactory;
import no.dravanor.loyaltyapp.components.coupons.di.PresenterFactory;
import no.dravanor.loyaltyapp.components.coupons.di.RepositoryFactory;

/**
 * Instances come only from Builder.build, which ensures couponsComponent and holderModule are
 * non-null before initialize reads them.
 */
public final class CouponDetailsComponentImpl implements CategoryDetailsComponent {
    /**
     * Every provider field is assigned once in initialize and never reassigned; the
     * DoubleCheck-wrapped ones cache their first result for this component's lifetime, while the
     * plain factories re-query the parent each time.
     */
    private Provider<Integer> sessionProvider;
    private Provider<CouponsConfig> couponsProvider;
    private Provider<ActivityContext> navigationProvider;
    private MembersInjector<CategoryDetailsActivity> detailsInjector;
    private Provider<CouponsRepository> apiProvider;
    private Provider<CachedObservable<Category>> apiClientProvider;
    private Provider<CouponsAnalytics> analyticsProvider;
    private Provider<CategoryDetailsPresenter> viewModelProvider;
    /**
     * Holds the String built by ApiKeyFactory from holderModule; DetailsModule receives it as the
     * apiKey argument of provideDate and provideRepository and as kitchenId in
     * provideDetailsMetrics.
     */
    private Provider<String> couponIdProvider;
    private Provider<CouponDateSourceCache> dataSourceProvider;

    private CouponDetailsComponentImpl(Builder builder) {
        // The assert runs only with assertions enabled; build passes itself, so builder is never
        // null here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Field order matters because each create call receives the provider objects as they are at
     * that moment: couponsProvider before sessionProvider, navigationProvider before
     * detailsInjector, apiProvider before apiClientProvider, and apiClientProvider and
     * analyticsProvider before viewModelProvider; reordering would hand a null provider to the
     * factory.
     */
    private void initialize(final Builder builder) {

        // Dependencies exposed by the parent component are wrapped as providers.
        this.couponsProvider =
                new Factory<CouponsConfig>() {
                    // Reads couponsComponent once when this factory is created, so replacing the
                    // component on the builder afterwards does not affect it.
                    private final CouponsComponent couponsComponent = builder.couponsComponent;

                    @Override
                    public CouponsConfig get() {
                        // Calls the parent on every get with no caching; a null from the parent
                        // throws NullPointerException with this message instead of reaching
                        // consumers.
                        return Preconditions.checkNotNull(
                                couponsComponent.getCouponsConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // DoubleCheck computes the Integer from CouponCountFactory on the first get and reuses it
        // for every later consumer, including the activity injector.
        this.sessionProvider = DoubleCheck.provider(CouponCountFactory.create(builder.holderModule, couponsProvider));

        this.navigationProvider =
                new Factory<ActivityContext>() {
                    private final CouponsComponent couponsComponent = builder.couponsComponent;

                    @Override
                    public ActivityContext get() {
                        // Exposes the parent's getErrorMessages result under the ActivityContext
                        // type; the subcomponent's fragment injector shares this provider.
                        return Preconditions.checkNotNull(
                                couponsComponent.getErrorMessages(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The activity injector receives sessionProvider, couponsProvider and navigationProvider;
        // inject runs it against an activity that already exists.
        this.detailsInjector =
                CategoryDetailsActivityMembersInjector.create(sessionProvider, couponsProvider, navigationProvider);

        this.apiProvider =
                new Factory<CouponsRepository>() {
                    private final CouponsComponent couponsComponent = builder.couponsComponent;

                    @Override
                    public CouponsRepository get() {
                        return Preconditions.checkNotNull(
                                couponsComponent.getCouponsApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Cached so that one CachedObservable<Category>, built from holderModule and the parent
        // repository, exists per component.
        this.apiClientProvider = DoubleCheck.provider(CategoriesProviderFactory.create(builder.holderModule, apiProvider));

        this.analyticsProvider =
                new Factory<CouponsAnalytics>() {
                    private final CouponsComponent couponsComponent = builder.couponsComponent;

                    @Override
                    public CouponsAnalytics get() {
                        return Preconditions.checkNotNull(
                                couponsComponent.getAnalytics(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter is built on the first getDetailsPresenter call and the same instance is
        // returned afterwards.
        this.viewModelProvider = DoubleCheck.provider(CouponDetailsFactory.create(builder.holderModule, apiClientProvider, analyticsProvider));

        // Cached so every subcomponent created from this component sees the same String.
        this.couponIdProvider = DoubleCheck.provider(ApiKeyFactory.create(builder.holderModule));

        // Only the subcomponent uses this provider, to build the expiry-date observable.
        this.dataSourceProvider =
                new Factory<CouponDateSourceCache>() {
                    private final CouponsComponent couponsComponent = builder.couponsComponent;

                    @Override
                    public CouponDateSourceCache get() {
                        return Preconditions.checkNotNull(
                                couponsComponent.getCouponDetailsRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
    }

    @Override
    public DetailsFragmentComponent createSubcomponent(DetailsModule detailsModule) {
        return new DetailsSubcomponentImpl(detailsModule);
    }

    @Override
    public CategoryDetailsPresenter getDetailsPresenter() {
        return viewModelProvider.get();
    }

    @Override
    public void inject(CategoryDetailsActivity activity) {
        // Injection targets an already created activity, so it has to happen before the activity
        // reads its injected members.
        detailsInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs; setters reject null immediately, and calling a setter
     * again replaces the earlier value.
     */
    public static final class Builder {
        private CouponsComponent couponsComponent;
        private CategoryDetailsModule holderModule;

        private Builder() {
        }

        /**
         * holderModule is checked first, so when both are missing the message names
         * CategoryDetailsModule.
         */
        public CategoryDetailsComponent build() {
            if (holderModule == null) {
                throw new IllegalStateException(
                        CategoryDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (couponsComponent == null) {
                throw new IllegalStateException(CouponsComponent.class.getCanonicalName() + " must be set");
            }
            return new CouponDetailsComponentImpl(this);
        }

        public Builder couponsComponent(CouponsComponent couponsComponent) {
            this.couponsComponent = Preconditions.checkNotNull(couponsComponent);
            return this;
        }

        /**
         * @deprecated The module instance is not used by this component; the argument is only checked for null.
         */
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder holderModule(CategoryDetailsModule holderModule) {
            this.holderModule = Preconditions.checkNotNull(holderModule);
            return this;
        }
    }

    /**
     * Non-static inner class, so it reads the enclosing component's provider fields directly; its
     * own providers are scoped to one DetailsModule and its couponId.
     */
    private final class DetailsSubcomponentImpl implements DetailsFragmentComponent {
        private Provider<CouponDetailsPresenter> presenterProvider;
        private Provider<CouponDetailsTracker> trackerProvider;
        private Provider<CachedObservable<Date>> expiryDateProvider;
        private Provider<ThreadedObservable<Coupon>> couponObservableProvider;
        private MembersInjector<CouponDetailsFragment> detailsFragmentInjector;
        private final DetailsModule detailsModule;

        private DetailsSubcomponentImpl(DetailsModule detailsModule) {

            // Must be set before initializeDetails, since every factory created there captures
            // detailsModule.
            this.detailsModule =
                    Preconditions.checkNotNull(detailsModule);

            initializeDetails();
        }

        /**
         * couponObservableProvider, expiryDateProvider and trackerProvider are created before
         * presenterProvider because PresenterFactory receives them as provider objects; reordering
         * would pass nulls.
         */
        private void initializeDetails() {
            // The fragment injector needs only navigationProvider from the parent.
            this.detailsFragmentInjector =
                    CouponDetailsFragmentMembersInjector.create(navigationProvider);

            // Combines the parent repository and the shared String from couponIdProvider into one
            // cached coupon source per subcomponent.
            this.couponObservableProvider =
                    DoubleCheck.provider(RepositoryFactory.create(detailsModule, apiProvider, couponIdProvider));

            this.expiryDateProvider =
                    DoubleCheck.provider(ExpiryDateFactory.create(detailsModule, dataSourceProvider, couponIdProvider));

            this.trackerProvider =
                    DoubleCheck.provider(DetailsMetricsFactory.create(detailsModule, analyticsProvider, couponIdProvider));

            this.presenterProvider =
                    DoubleCheck.provider(
                            PresenterFactory.create(
                                    detailsModule,
                                    couponObservableProvider,
                                    expiryDateProvider,
                                    trackerProvider,
                                    couponsProvider));
        }

        @Override
        public CouponDetailsPresenter getDetailsModel() {
            // Returns the same presenter on each call for this subcomponent because
            // presenterProvider is wrapped in DoubleCheck; a new subcomponent yields a new
            // presenter.
            return presenterProvider.get();
        }

        @Override
        public void inject(CouponDetailsFragment fragment) {
            detailsFragmentInjector.injectMembers(fragment);
        }
    }
}
