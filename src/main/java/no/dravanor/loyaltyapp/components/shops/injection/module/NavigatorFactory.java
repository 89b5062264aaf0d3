/*
 * Supplies a NavigationHost by taking the activity and the Config from their providers and passing
 * both to NavigationModule, where the config's navigator factory builds the host for that
 * activity. Each get asks both providers again and produces a new host.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.shops.Config;

public final class NavigatorFactory implements Factory<NavigationHost> {
  private final NavigationModule module;

  private final Provider<android.support.v7.app.AppCompatActivity> activityProvider;

  private final Provider<Config> configProvider;

  public NavigatorFactory(
      NavigationModule module,
      Provider<android.support.v7.app.AppCompatActivity> activityProvider,
      Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    // These checks apply only when assertions are enabled. Otherwise a null provider fails at the
    // first get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public NavigationHost get() {
    return provideNavigator();
  }

  public static Factory<NavigationHost> create(
      NavigationModule module,
      Provider<android.support.v7.app.AppCompatActivity> activityProvider,
      Provider<Config> configProvider) {
    return new NavigatorFactory(module, activityProvider, configProvider);
  }

  /**
   * The activity is fetched before the config, matching the argument order of createNavigator. A
   * null host from the navigator factory ends as a NullPointerException carrying this message.
   */
  public NavigationHost provideNavigator() {
    return Preconditions.checkNotNull(
        module.createNavigator(activityProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
