/*
 * Dagger factory for NavigationHost: each get() takes the AppCompatActivity and LoginConfig from
 * its providers and passes them to NavigationModule.provideNavigator, which delegates to the
 * configured delegate factory. A null from that factory is not passed on but raises a
 * NullPointerException through Preconditions.checkNotNull.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class ProvideNavigatorFactory
    implements Factory {
  private final NavigationModule module;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<LoginConfig> identityProvider;

  public ProvideNavigatorFactory(
      NavigationModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<LoginConfig> identityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  public static Factory<NavigationHost> create(
      NavigationModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<LoginConfig> identityProvider) {
    return new ProvideNavigatorFactory(module, activityProvider, identityProvider);
  }

  @Override
  public Object get() {
    return provideNavigator();
  }

  /**
   * The activity is fetched on each call, so the host is built for whatever Activity the provider
   * yields at that time; the arguments go in the order provideNavigator declares.
   */
  public NavigationHost provideNavigator() {
    return Preconditions.checkNotNull(
        module.provideNavigator(activityProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
