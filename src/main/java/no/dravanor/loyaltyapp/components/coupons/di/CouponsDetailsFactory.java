/*
 * Builds a CouponDateSourceCache for coupon details by passing a CouponsRepository from its
 * provider to CouponsModule.createCouponsDetails. The factory keeps no cache of its own: every get
 * call creates a new CouponDateSourceCache, so any state that object holds belongs to that one
 * instance.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;

public final class CouponsDetailsFactory implements Factory<CouponDateSourceCache> {
    private final CouponsModule module;

    private final Provider<CouponsRepository> repositoryProvider;

    public CouponsDetailsFactory(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CouponDateSourceCache get() {
        // A null result becomes a NullPointerException with this message instead of being handed
        // on.
        return Preconditions.checkNotNull(
                module.createCouponsDetails(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponDateSourceCache> create(CouponsModule module,
                                               Provider<CouponsRepository> repositoryProvider) {
        return new CouponsDetailsFactory(module, repositoryProvider);
    }
}
