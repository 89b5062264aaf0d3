/*
 * Supplies the UriMapper for the push graph by passing the PushDependencies from its provider to
 * PushModule.provideAppLinkHandler on each get(). DaggerPushComponent wraps this factory in
 * DoubleCheck, so the module is asked only once per component.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;

public final class AppLinkHandlerFactory implements Factory<UriMapper> {
  private final PushModule module;

  private final Provider<PushDependencies> dependenciesProvider;

  public AppLinkHandlerFactory(
      PushModule module,
      Provider<PushDependencies> dependenciesProvider) {
    assert module != null;
    this.module = module;
    assert dependenciesProvider != null;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public UriMapper get() {
    // If the module returns null, this throws a NullPointerException carrying the message instead
    // of returning a null UriMapper.
    return Preconditions.checkNotNull(
        module.provideAppLinkHandler(dependenciesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UriMapper> create(
      PushModule module,
      Provider<PushDependencies> dependenciesProvider) {
    return new AppLinkHandlerFactory(module, dependenciesProvider);
  }
}
