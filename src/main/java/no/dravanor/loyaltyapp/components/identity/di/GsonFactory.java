/*
 * Provides the Gson instance from IdentityCoreModule.createGson and needs no input besides the
 * module. Each get() calls createGson again, since this factory keeps no copy, and a null result
 * raises a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import com.google.gson.Gson;
import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  private final IdentityCoreModule module;

  public GsonFactory(IdentityCoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static Factory<Gson> create(IdentityCoreModule module) {
    return new GsonFactory(module);
  }

  public Gson provideGson() {
    Gson provided = module.createGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
