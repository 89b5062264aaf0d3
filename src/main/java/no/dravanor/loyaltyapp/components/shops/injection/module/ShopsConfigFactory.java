/*
 * Supplies ShopsSettings by taking a Config from its provider and passing it to ShopsModule, which
 * wraps the config's shops settings in a new ShopsSettings object.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.settings.ShopsSettings;

public final class ShopsConfigFactory implements Factory<ShopsSettings> {
  private final ShopsModule module;

  private final Provider<Config> configProvider;

  public ShopsConfigFactory(ShopsModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public ShopsSettings get() {
    return provideShopsConfig();
  }

  public static Factory<ShopsSettings> create(
      ShopsModule module, Provider<Config> configProvider) {
    return new ShopsConfigFactory(module, configProvider);
  }

  /**
   * The config is read on every get, so each call produces its own ShopsSettings. A constructed
   * object is never null, so the check does not trip.
   */
  public ShopsSettings provideShopsConfig() {
    return Preconditions.checkNotNull(
        module.createShopsConfig(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
