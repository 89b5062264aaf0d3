/*
 * Supplies Gson from NetworkModule. Each get builds a new Gson that reads and writes only fields
 * marked with Expose.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static Factory<Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public Gson provideGson() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
