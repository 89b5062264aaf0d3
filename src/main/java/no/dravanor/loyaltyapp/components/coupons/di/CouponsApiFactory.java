/*
 * Produces the Retrofit-backed CouponsApi by passing a CouponsConfig from its provider to
 * CouponsModule.provideCouponsApi. Each get call builds a new Retrofit instance, Gson converter
 * and API proxy, so callers that need one shared client must keep the result. The base URL, HTTP
 * client and JSON rules all come from that module method.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;

public final class CouponsApiFactory implements Factory<CouponsApi> {
    private final CouponsModule module;

    private final Provider<CouponsConfig> configProvider;

    public CouponsApiFactory(CouponsModule module, Provider<CouponsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public CouponsApi get() {
        return Preconditions.checkNotNull(
                module.provideCouponsApi(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponsApi> create(CouponsModule module,
                                               Provider<CouponsConfig> configProvider) {
        return new CouponsApiFactory(module, configProvider);
    }
}
