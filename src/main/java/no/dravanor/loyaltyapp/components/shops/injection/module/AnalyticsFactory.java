/*
 * Supplies ShopAnalytics by taking a Config from its provider and asking ApplicationModule for the
 * analytics object that config carries. Each get asks the config provider again, so the result
 * follows whichever Config that provider returns.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.shops.Config;

public final class AnalyticsFactory implements Factory<ShopAnalytics> {
  private final ApplicationModule module;

  private final Provider<Config> configProvider;

  public AnalyticsFactory(ApplicationModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public ShopAnalytics get() {
    return provideAnalytics();
  }

  public static Factory<ShopAnalytics> create(
      ApplicationModule module, Provider<Config> configProvider) {
    return new AnalyticsFactory(module, configProvider);
  }

  /**
   * If the config carries no analytics object, this throws NullPointerException with the given
   * message instead of passing null on.
   */
  public ShopAnalytics provideAnalytics() {
    return Preconditions.checkNotNull(
        module.provideAnalytics(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
