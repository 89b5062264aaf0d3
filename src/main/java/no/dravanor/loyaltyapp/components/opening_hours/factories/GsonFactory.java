/*
 * Returns the Gson instance built by AppModule, a new one on each get, and throws
 * NullPointerException if the module returns null; the core component caches it so one Gson is
 * shared by the service.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }
}
