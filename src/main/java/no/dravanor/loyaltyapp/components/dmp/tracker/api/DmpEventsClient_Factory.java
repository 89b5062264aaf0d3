/*
 * Dagger factory that builds a new DmpEventsClient on every get call, asking the provider for a
 * DmpService at that moment rather than at construction.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DmpEventsClient_Factory implements Factory<DmpEventsClient> {
  private final Provider<DmpService> serviceProvider;

  public DmpEventsClient_Factory(Provider<DmpService> serviceProvider) {
    // These checks only run when Java assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override public DmpEventsClient get() {
    return new DmpEventsClient(serviceProvider.get());
  }

  public static Factory<DmpEventsClient> create(Provider<DmpService> serviceProvider) {
    return new DmpEventsClient_Factory(serviceProvider);
  }
}
