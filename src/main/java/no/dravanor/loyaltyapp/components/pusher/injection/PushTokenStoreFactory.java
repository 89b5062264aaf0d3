/*
 * Supplies the UserSession by giving the Context from its provider to
 * PushModule.providePushTokenStore, which backs it with the "pusher" SharedPreferences.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.pusher.UserSession;

public final class PushTokenStoreFactory implements Factory<UserSession> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  public PushTokenStoreFactory(
      PushModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSession get() {
    // Each call here builds a new UserSession; the single shared instance comes from the
    // DoubleCheck wrapper in DaggerPushComponent. A null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.providePushTokenStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSession> create(
      PushModule module,
      Provider<Context> contextProvider) {
    return new PushTokenStoreFactory(module, contextProvider);
  }
}
