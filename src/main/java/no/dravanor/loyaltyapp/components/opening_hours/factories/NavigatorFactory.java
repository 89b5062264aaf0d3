/*
 * Obtains the NavigationHost by drawing a Config and passing it to
 * ActivityModule.provideNavigator, which asks the config's activity navigation to create a host
 * for the module's activity.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.opening_hours.Config;

public final class NavigatorFactory implements Factory<NavigationHost> {
  private final ActivityModule module;
  private final Provider<Config> configProvider;

  public NavigatorFactory(ActivityModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public NavigationHost get() {
    // Because the module holds a single activity, every host from this factory belongs to that
    // activity; the activity component caches it, so repeated gets return the same host.
    return Preconditions.checkNotNull(
        module.provideNavigator(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationHost> create(ActivityModule module, Provider<Config> configProvider) {
    return new NavigatorFactory(module, configProvider);
  }
}
