/*
 * Dagger factory that produces a new DeviceInfo on every get(), so the version and display metrics
 * are read again from the current Context each time.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<Context> contextProvider;

  public DeviceInfo_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {  
    return new DeviceInfo(contextProvider.get());
  }

  public static Factory<DeviceInfo> create(Provider<Context> contextProvider) {  
    return new DeviceInfo_Factory(contextProvider);
  }
}
