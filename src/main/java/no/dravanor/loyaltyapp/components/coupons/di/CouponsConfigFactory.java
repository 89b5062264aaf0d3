/*
 * Supplies the CouponsConfig by asking CouponsModule, which reads it from the application's config
 * provider on every get call; a null config stops here with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;

public final class CouponsConfigFactory implements Factory<CouponsConfig> {
    private final CouponsModule module;

    public CouponsConfigFactory(CouponsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CouponsConfig get() {
        return Preconditions.checkNotNull(
                module.getCouponsComponent(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponsConfig> create(CouponsModule module) {
        return new CouponsConfigFactory(module);
    }
}
