/*
 * Injection factory for DmpTracker. Each get() pulls one value from every provider and passes them
 * to the constructor in the order context, event store, super properties, uid store, device info.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo.DeviceInfoProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore;

/**
 * No tracker is kept here, so every get() builds a new one; sharing a single tracker is left to
 * whoever holds this factory.
 */
public final class DmpTracker_Factory implements Factory<DmpTracker> {
  private final Provider<Context> contextProvider;
  private final Provider<EventStore> storeProvider;
  private final Provider<PropertiesStore> superPropertiesProvider;
  private final Provider<UidStore> uidStoreProvider;
  private final Provider<DeviceInfoProperties> deviceInfoProvider;

  public DmpTracker_Factory(Provider<Context> contextProvider, Provider<EventStore> storeProvider,
      Provider<PropertiesStore> superPropertiesProvider, Provider<UidStore> uidStoreProvider,
      Provider<DeviceInfoProperties> deviceInfoProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert superPropertiesProvider != null;
    this.superPropertiesProvider = superPropertiesProvider;
    assert uidStoreProvider != null;
    this.uidStoreProvider = uidStoreProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each constructor parameter has a distinct type, so passing the providers' values in the wrong
   * order would not compile.
   */
  @Override public DmpTracker get() {
    return new DmpTracker(contextProvider.get(), storeProvider.get(), superPropertiesProvider.get(),
        uidStoreProvider.get(), deviceInfoProvider.get());
  }

  /**
   * create() adds nothing beyond the constructor.
   */
  public static Factory<DmpTracker> create(Provider<Context> contextProvider,
      Provider<EventStore> storeProvider, Provider<PropertiesStore> superPropertiesProvider,
      Provider<UidStore> uidStoreProvider, Provider<DeviceInfoProperties> deviceInfoProvider) {
    return new DmpTracker_Factory(contextProvider, storeProvider, superPropertiesProvider,
        uidStoreProvider, deviceInfoProvider);
  }
}
