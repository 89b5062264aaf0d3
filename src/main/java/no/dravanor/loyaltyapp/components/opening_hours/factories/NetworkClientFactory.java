/*
 * Creates a NetworkAvailabilityChecker from the Context supplied by the provider, via
 * AppModule.provideNetworkClient, and throws NullPointerException if the module returns null.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class NetworkClientFactory implements Factory<NetworkAvailabilityChecker> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public NetworkClientFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkAvailabilityChecker get() {
    // A new checker is made per call; the core component caches this factory, so the repository
    // receives one checker built from the cached application context.
    return Preconditions.checkNotNull(
        module.provideNetworkClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkAvailabilityChecker> create(
      AppModule module, Provider<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }
}
