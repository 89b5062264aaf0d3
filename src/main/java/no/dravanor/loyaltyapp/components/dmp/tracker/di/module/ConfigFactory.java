/*
 * Exposes the DmpClient held by DmpModule as a binding. If the module was built with a null
 * config, get() throws a NullPointerException instead of returning null.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;

public final class ConfigFactory implements Factory<DmpClient> {
  private final DmpModule module;

  public ConfigFactory(DmpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DmpClient get() {
    return Preconditions.checkNotNull(
        module.getConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DmpClient> create(DmpModule module) {
    return new ConfigFactory(module);
  }
}
