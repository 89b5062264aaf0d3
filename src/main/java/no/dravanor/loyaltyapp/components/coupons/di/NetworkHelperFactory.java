/*
 * Builds a NetworkAvailabilityChecker by passing a Context from its provider to
 * CouponsModule.createNetworkHelper. A checker of this type is one of the inputs
 * CouponsRepositoryFactory pulls for each repository it builds. Each get call makes a new checker,
 * and a null one becomes a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class NetworkHelperFactory implements Factory<NetworkAvailabilityChecker> {
    private final CouponsModule module;

    private final Provider<Context> contextProvider;

    public NetworkHelperFactory(CouponsModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkAvailabilityChecker get() {
        return Preconditions.checkNotNull(
                module.createNetworkHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkAvailabilityChecker> create(CouponsModule module, Provider<Context> contextProvider) {
        return new NetworkHelperFactory(module, contextProvider);
    }
}
