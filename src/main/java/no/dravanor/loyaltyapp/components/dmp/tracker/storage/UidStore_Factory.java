/*
 * Dagger factory that creates a new UidStore from the provided SharedPreferences on every get().
 * Each store keeps its own in-memory cache of the uid, but all stores share the same stored value.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UidStore_Factory implements Factory<UidStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UidStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UidStore get() {  
    return new UidStore(sharedPreferencesProvider.get());
  }

  public static Factory<UidStore> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new UidStore_Factory(sharedPreferencesProvider);
  }
}
