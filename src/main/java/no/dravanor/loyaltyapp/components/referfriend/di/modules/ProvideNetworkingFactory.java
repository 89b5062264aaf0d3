/*
 * Gives the graph a NetworkAvailabilityChecker built from the application context held by
 * ReferFriendAppModule. Each get() calls the module again, and the module constructs a new checker
 * every time, so two get() calls return two checkers.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNetworkingFactory implements Factory<NetworkAvailabilityChecker> {
    private static final boolean assertionsOff;
    private final ReferFriendAppModule module;

    public ProvideNetworkingFactory(ReferFriendAppModule module) {
        // Never throws while assertionsOff is true. A null module shows up as a
        // NullPointerException at get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public NetworkAvailabilityChecker get() {
        return provideNetworking();
    }

    /**
     * provideNetworking is package-private in the module; this factory can call it only because
     * both share a package.
     */
    public NetworkAvailabilityChecker provideNetworking() {
        return Preconditions.checkNotNull(
                this.module.provideNetworking(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkAvailabilityChecker> create(ReferFriendAppModule module) {
        return new ProvideNetworkingFactory(module);
    }

    static {
        assertionsOff = true;
    }
}
