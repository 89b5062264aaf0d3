/*
 * Assembles a CouponsRepository from five inputs, each drawn from its own provider: the config,
 * the Retrofit API, the request factory, the network checker and the event tracker. It then passes
 * them to CouponsModule.createCouponsRepository. All five providers are asked on every get call,
 * so unless those providers return shared instances, each call can build a new API client, request
 * factory, checker and tracker as well as a new repository. A null repository becomes a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRequestFactory;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class CouponsRepositoryFactory implements Factory<CouponsRepository> {
    private final CouponsModule module;

    private final Provider<CouponsConfig> configProvider;

    private final Provider<CouponsApi> apiProvider;

    private final Provider<CouponsRequestFactory> requestProvider;

    private final Provider<NetworkAvailabilityChecker> helperProvider;

    private final Provider<CouponEventsTracker> storeProvider;

    /**
     * Each assert checks only when Java assertions are enabled; otherwise a null provider is first
     * noticed as a NullPointerException inside get.
     */
    public CouponsRepositoryFactory(CouponsModule module, Provider<CouponsConfig> configProvider, Provider<CouponsApi> apiProvider, Provider<CouponsRequestFactory> requestProvider, Provider<NetworkAvailabilityChecker> helperProvider, Provider<CouponEventsTracker> storeProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert requestProvider != null;
        this.requestProvider = requestProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    @Override
    public CouponsRepository get() {
        // The providers are called left to right in the order of the module method's parameters,
        // config first and tracker last, which matters only if a provider has side effects.
        return Preconditions.checkNotNull(
                module.createCouponsRepository(configProvider.get(), apiProvider.get(), requestProvider.get(), helperProvider.get(), storeProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponsRepository> create(CouponsModule module, Provider<CouponsConfig> configProvider, Provider<CouponsApi> apiProvider, Provider<CouponsRequestFactory> requestProvider, Provider<NetworkAvailabilityChecker> helperProvider, Provider<CouponEventsTracker> storeProvider) {
        return new CouponsRepositoryFactory(module, configProvider, apiProvider, requestProvider, helperProvider, storeProvider);
    }
}
