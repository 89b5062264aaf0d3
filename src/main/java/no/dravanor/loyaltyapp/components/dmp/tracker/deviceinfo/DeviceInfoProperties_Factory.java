/*
 * Dagger factory that creates a new DeviceInfoProperties on each get() call. Each instance wraps
 * whatever DeviceInfo the provider returns at that moment.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoProperties_Factory implements Factory<DeviceInfoProperties> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public DeviceInfoProperties_Factory(Provider<DeviceInfo> deviceInfoProvider) {  
    // The check applies only when assertions are enabled.
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceInfoProperties get() {  
    return new DeviceInfoProperties(deviceInfoProvider.get());
  }

  public static Factory<DeviceInfoProperties> create(Provider<DeviceInfo> deviceInfoProvider) {  
    return new DeviceInfoProperties_Factory(deviceInfoProvider);
  }
}
