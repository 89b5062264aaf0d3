/*
 * Supplies the ThreadedObservable<Coupon> for one coupon by passing the coupons repository and the
 * String from couponIdProvider to DetailsModule.provideRepository. That method wraps both, with
 * the module's coupon id, in a new CouponDetailsSource. This factory re-runs that on every get,
 * and CouponDetailsComponentImpl wraps it in DoubleCheck so one source is kept per details
 * subcomponent.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.ThreadedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

public final class RepositoryFactory implements Factory<ThreadedObservable<Coupon>> {
    private final DetailsModule module;
    private final Provider<CouponsRepository> couponsRepositoryProvider;
    private final Provider<String> couponIdProvider;

    public RepositoryFactory(
            DetailsModule module,
            Provider<CouponsRepository> couponsRepositoryProvider,
            Provider<String> couponIdProvider) {
        assert module != null;
        this.module = module;
        assert couponsRepositoryProvider != null;
        this.couponsRepositoryProvider = couponsRepositoryProvider;
        assert couponIdProvider != null;
        this.couponIdProvider = couponIdProvider;
    }

    public static Factory<ThreadedObservable<Coupon>> create(
            DetailsModule module,
            Provider<CouponsRepository> couponsRepositoryProvider,
            Provider<String> couponIdProvider) {
        return new RepositoryFactory(module, couponsRepositoryProvider, couponIdProvider);
    }

    @Override
    public ThreadedObservable<Coupon> get() {
        // The String fills provideRepository's apiKey parameter; a null result would throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRepository(couponsRepositoryProvider.get(), couponIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
