/*
 * Obtains the Config from AppModule each time get is called and throws NullPointerException with
 * the given message if the module returns null; the core component wraps this factory so the call
 * happens once.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.opening_hours.Config;

public final class ConfigFactory implements Factory<Config> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Config get() {
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config> create(AppModule module) {
    return new ConfigFactory(module);
  }
}
