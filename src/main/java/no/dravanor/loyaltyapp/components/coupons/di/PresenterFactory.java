/*
 * Assembles the coupon details presenter from four provided parts (the coupon observable, the
 * expiry-date observable, the tracker and CouponsConfig) through
 * DetailsModule.provideDetailsPresenter. The providers are read only inside get, so each part is
 * resolved when the presenter is built, not when the factory is created. In
 * CouponDetailsComponentImpl the first three are DoubleCheck-wrapped providers built on the same
 * DetailsModule, and the factory itself is wrapped too, so each subcomponent gets one presenter.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsTracker;

public final class PresenterFactory implements Factory<CouponDetailsPresenter> {
    private final DetailsModule module;
    private final Provider<ThreadedObservable<Coupon>> couponObservableProvider;
    private final Provider<CachedObservable<Date>> expiryDateProvider;
    private final Provider<CouponDetailsTracker> trackerProvider;
    private final Provider<CouponsConfig> configProvider;

    public PresenterFactory(
            DetailsModule module,
            Provider<ThreadedObservable<Coupon>> couponObservableProvider,
            Provider<CachedObservable<Date>> expiryDateProvider,
            Provider<CouponDetailsTracker> trackerProvider,
            Provider<CouponsConfig> configProvider) {
        // These asserts run only with assertions enabled; a null provider otherwise goes unnoticed
        // until get dereferences it.
        assert module != null;
        this.module = module;
        assert couponObservableProvider != null;
        this.couponObservableProvider = couponObservableProvider;
        assert expiryDateProvider != null;
        this.expiryDateProvider = expiryDateProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<CouponDetailsPresenter> create(
            DetailsModule module,
            Provider<ThreadedObservable<Coupon>> couponObservableProvider,
            Provider<CachedObservable<Date>> expiryDateProvider,
            Provider<CouponDetailsTracker> trackerProvider,
            Provider<CouponsConfig> configProvider) {
        return new PresenterFactory(
                module, couponObservableProvider, expiryDateProvider, trackerProvider, configProvider);
    }

    @Override
    public CouponDetailsPresenter get() {
        // Argument order matches provideDetailsPresenter's parameters (coupon source, expiry-date
        // cache, tracker, config), so the three per-coupon providers are pulled before config; a
        // null presenter throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDetailsPresenter(
                        couponObservableProvider.get(),
                        expiryDateProvider.get(),
                        trackerProvider.get(),
                        configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
