/*
 * Supplies NetworkAvailabilityChecker by taking a Context from its provider and passing it to
 * NetworkModule, which wraps it in a new checker on every get.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class NetworkClientFactory implements Factory<NetworkAvailabilityChecker> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * These asserts check only when assertions are enabled. Otherwise a null provider goes unnoticed
   * until the first get.
   */
  public NetworkClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkAvailabilityChecker get() {
    return provideNetworkClient();
  }

  public static Factory<NetworkAvailabilityChecker> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  /**
   * The module constructs a new checker, so this NullPointerException check never trips for the
   * shown module.
   */
  public NetworkAvailabilityChecker provideNetworkClient() {
    return Preconditions.checkNotNull(
        module.provideNetworkClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
