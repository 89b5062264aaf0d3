/*
 * Supplies the SessionManager by pulling a UserSession, a SessionCallback and a TokenStore from
 * their providers and passing them to PushModule.providePushManager. In DaggerPushComponent all
 * three inputs are cached and shared. This factory is itself wrapped in DoubleCheck, so one
 * SessionManager exists per component and getPushManager() always returns it.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.pusher.SessionCallback;
import no.dravanor.loyaltyapp.components.pusher.SessionManager;
import no.dravanor.loyaltyapp.components.pusher.TokenStore;
import no.dravanor.loyaltyapp.components.pusher.UserSession;

public final class PushManagerFactory implements Factory<SessionManager> {
  private final PushModule module;

  /**
   * Yields the UserSession made by providePushTokenStore over the "pusher" preferences.
   */
  private final Provider<UserSession> tokenStoreProvider;

  private final Provider<SessionCallback> analyticsProvider;

  /**
   * Yields the TokenStore made by providePushRegistrar, which is a DefaultPushRegistrar.
   */
  private final Provider<TokenStore> registrarProvider;

  public PushManagerFactory(
      PushModule module,
      Provider<UserSession> tokenStoreProvider,
      Provider<SessionCallback> analyticsProvider,
      Provider<TokenStore> registrarProvider) {
    assert module != null;
    this.module = module;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments are fetched in parameter order, so on the first call the UserSession is obtained
    // before the SessionCallback and the TokenStore.
    return Preconditions.checkNotNull(
        module.providePushManager(
            tokenStoreProvider.get(), analyticsProvider.get(), registrarProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(
      PushModule module,
      Provider<UserSession> tokenStoreProvider,
      Provider<SessionCallback> analyticsProvider,
      Provider<TokenStore> registrarProvider) {
    return new PushManagerFactory(
        module, tokenStoreProvider, analyticsProvider, registrarProvider);
  }
}
