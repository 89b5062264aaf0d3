/*
 * Dagger factory that builds a PropertiesStore from the provided SharedPreferences and
 * JsonConverter on each get(). Because no instance is cached, two stores obtained this way each
 * keep their own in-memory map.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropertiesStore_Factory implements Factory<PropertiesStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<JsonConverter> jsonConverterProvider;

  public PropertiesStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<JsonConverter> jsonConverterProvider) {  
    // Null providers are rejected only when assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert jsonConverterProvider != null;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public PropertiesStore get() {  
    // Both providers are asked for a dependency on every call.
    return new PropertiesStore(sharedPreferencesProvider.get(), jsonConverterProvider.get());
  }

  public static Factory<PropertiesStore> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<JsonConverter> jsonConverterProvider) {  
    return new PropertiesStore_Factory(sharedPreferencesProvider, jsonConverterProvider);
  }
}
