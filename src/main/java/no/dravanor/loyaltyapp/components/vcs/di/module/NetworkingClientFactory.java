/*
 * Supplies a NetworkAvailabilityChecker built by VcsAppModule from the application context.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class NetworkingClientFactory implements Factory<NetworkAvailabilityChecker> {
    private final VcsAppModule module;

    public NetworkingClientFactory(VcsAppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<NetworkAvailabilityChecker> create(VcsAppModule module) {
        return new NetworkingClientFactory(module);
    }

    @Override
    public NetworkAvailabilityChecker get() {
        // The module constructs a new checker on every call, so sharing one checker depends on the
        // DoubleCheck wrapper in the app component.
        NetworkAvailabilityChecker networkAvailabilityChecker = this.module.provideNetworking();
        if (networkAvailabilityChecker != null) {
            return networkAvailabilityChecker;
        }
        // A null checker becomes a NullPointerException instead of reaching the manager.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
