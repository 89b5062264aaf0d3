/*
 * Supplies a CouponsRequestFactory by taking a CouponsConfig from its provider and passing it to
 * CouponsModule.createCouponsRequest, which reads the session provider and API key from that
 * config. A new request factory is built on every get call, and a null one becomes a
 * NullPointerException with the given message.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRequestFactory;

public final class CouponsRequestFactoryFactory implements Factory<CouponsRequestFactory> {
    private final CouponsModule module;

    private final Provider<CouponsConfig> configProvider;

    public CouponsRequestFactoryFactory(CouponsModule module, Provider<CouponsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public CouponsRequestFactory get() {
        return Preconditions.checkNotNull(
                module.createCouponsRequest(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponsRequestFactory> create(CouponsModule module,
                                                    Provider<CouponsConfig> configProvider) {
        return new CouponsRequestFactoryFactory(module, configProvider);
    }
}
