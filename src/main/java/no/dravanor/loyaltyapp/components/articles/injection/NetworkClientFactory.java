/*
 * Dagger factory that takes an Android Context from its provider and has NetworkModule wrap it in
 * a new NetworkAvailabilityChecker on each get().
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class NetworkClientFactory implements Factory<NetworkAvailabilityChecker> {
    private final NetworkModule module;
    /**
     * Resolved only when get() runs, so the Context used is whatever the provider returns at that
     * moment.
     */
    private final Provider<Context> contextProvider;

    public NetworkClientFactory(NetworkModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<NetworkAvailabilityChecker> create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkClientFactory(module, contextProvider);
    }

    @Override
    public NetworkAvailabilityChecker get() {
        return provideNetworkClient();
    }

    public NetworkAvailabilityChecker provideNetworkClient() {
        // NetworkModule as shown always constructs a new checker, so this null check trips only if
        // a subclass overrides provideNetworkClient.
        return Preconditions.checkNotNull(module.provideNetworkClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
