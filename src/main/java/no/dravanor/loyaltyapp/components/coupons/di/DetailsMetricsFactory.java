/*
 * Builds a CouponDetailsTracker by passing the analytics object and the String from
 * couponIdProvider to DetailsModule.provideDetailsMetrics, which adds the module's own couponId.
 * Each get re-queries both providers and calls the module again; CouponDetailsComponentImpl wraps
 * it in DoubleCheck to keep one tracker per details subcomponent.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsTracker;

public final class DetailsMetricsFactory implements Factory<CouponDetailsTracker> {
    private final DetailsModule module;
    private final Provider<CouponsAnalytics> analyticsProvider;
    private final Provider<String> couponIdProvider;

    public DetailsMetricsFactory(
            DetailsModule module,
            Provider<CouponsAnalytics> analyticsProvider,
            Provider<String> couponIdProvider) {
        assert module != null;
        this.module = module;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert couponIdProvider != null;
        this.couponIdProvider = couponIdProvider;
    }

    public static Factory<CouponDetailsTracker> create(
            DetailsModule module,
            Provider<CouponsAnalytics> analyticsProvider,
            Provider<String> couponIdProvider) {
        return new DetailsMetricsFactory(module, analyticsProvider, couponIdProvider);
    }

    @Override
    public CouponDetailsTracker get() {
        // The String from couponIdProvider fills the module's kitchenId parameter, not its
        // couponId; a null tracker throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDetailsMetrics(analyticsProvider.get(), couponIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
