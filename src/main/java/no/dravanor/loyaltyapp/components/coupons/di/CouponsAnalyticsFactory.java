/*
 * Supplies CouponsAnalytics by taking a CouponsConfig from its provider and asking CouponsModule
 * for the analytics object that config holds. The module only returns config.getAnalytics(), so no
 * new analytics object is created here. If the config has none, get throws a NullPointerException
 * the first time analytics is requested.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;

public final class CouponsAnalyticsFactory implements Factory<CouponsAnalytics> {
    private final CouponsModule module;

    private final Provider<CouponsConfig> configProvider;

    public CouponsAnalyticsFactory(CouponsModule module, Provider<CouponsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public CouponsAnalytics get() {
        return Preconditions.checkNotNull(
                module.provideCouponsAnalytics(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponsAnalytics> create(CouponsModule module,
                                          Provider<CouponsConfig> configProvider) {
        return new CouponsAnalyticsFactory(module, configProvider);
    }
}
