/*
 * Dagger factory that supplies a NetworkAvailabilityChecker by calling
 * IdentityCoreModule.createNetworkClient with a Context taken from the injected provider. Nothing
 * is cached: each get() fetches the Context again and calls the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class NetworkClientFactory implements dagger.internal.Factory<NetworkAvailabilityChecker> {
    private final IdentityCoreModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public NetworkClientFactory(IdentityCoreModule module,
                                javax.inject.Provider<Context> contextProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<NetworkAvailabilityChecker> create(IdentityCoreModule module,
                                                                         javax.inject.Provider<Context> contextProvider) {
        return new NetworkClientFactory(module, contextProvider);
    }

    @Override
    public NetworkAvailabilityChecker get() {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return dagger.internal.Preconditions.checkNotNull(
                module.createNetworkClient(
                        contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
