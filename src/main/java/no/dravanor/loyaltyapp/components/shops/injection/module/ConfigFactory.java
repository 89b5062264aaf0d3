/*
 * Supplies Config through ApplicationModule, which reads it from the Application again on every
 * get.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.shops.Config;

public final class ConfigFactory implements Factory<Config> {
  private final ApplicationModule module;

  public ConfigFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Config get() {
    return provideConfig();
  }

  public static Factory<Config> create(ApplicationModule module) {
    return new ConfigFactory(module);
  }

  /**
   * A null config from the Application ends here as a NullPointerException carrying this message.
   */
  public Config provideConfig() {
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
