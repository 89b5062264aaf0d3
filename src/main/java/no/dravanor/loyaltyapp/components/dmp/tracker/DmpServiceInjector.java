/*
 * Fills the three package-visible fields of DmpService, calling get() once on each provider per
 * injectMembers call.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpEventsClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventStore;

/**
 * Pairs one provider with each injected field; the constructor and create() take them in the order
 * client, store, config.
 */
public final class DmpServiceInjector implements MembersInjector<DmpService> {
  private final Provider<DmpEventsClient> clientProvider;
  private final Provider<EventStore> storeProvider;
  private final Provider<DmpClient> configProvider;

  public DmpServiceInjector(Provider<DmpEventsClient> clientProvider, Provider<EventStore> storeProvider,
      Provider<DmpClient> configProvider) {
    // These asserts fire only with Java assertions enabled; with them off, a null provider is
    // stored and fails at injection.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DmpService> create(Provider<DmpEventsClient> clientProvider,
      Provider<EventStore> storeProvider, Provider<DmpClient> configProvider) {
    return new DmpServiceInjector(clientProvider, storeProvider, configProvider);
  }

  @Override
  public void injectMembers(DmpService instance) {
    // The null check comes first, so no provider is queried for a null service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.client = clientProvider.get();
    instance.store = storeProvider.get();
    instance.config = configProvider.get();
  }
}
