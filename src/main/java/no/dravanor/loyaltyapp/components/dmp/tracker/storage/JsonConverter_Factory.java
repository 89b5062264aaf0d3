/*
 * Dagger factory that wraps the provided Gson instance in a new JsonConverter on every get() call.
 * Nothing is cached, and the provider is checked only by an assert.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JsonConverter_Factory implements Factory<JsonConverter> {
  private final Provider<Gson> gsonProvider;

  public JsonConverter_Factory(Provider<Gson> gsonProvider) {  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverter get() {  
    return new JsonConverter(gsonProvider.get());
  }

  public static Factory<JsonConverter> create(Provider<Gson> gsonProvider) {  
    return new JsonConverter_Factory(gsonProvider);
  }
}
