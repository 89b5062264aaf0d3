/*
 * Supplies a new CouponEventsTracker on every get call through the module's package-private
 * createCouponsStore, which needs no inputs; this factory must stay in CouponsModule's package to
 * reach that method.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;

public final class CouponsStoreFactory implements Factory<CouponEventsTracker> {
    private final CouponsModule module;

    public CouponsStoreFactory(CouponsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CouponEventsTracker get() {
        return Preconditions.checkNotNull(
                module.createCouponsStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponEventsTracker> create(CouponsModule module) {
        return new CouponsStoreFactory(module);
    }
}
