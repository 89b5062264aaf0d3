/*
 * Supplies the Context stored in PushComponentResolver. DaggerPushComponent caches it and uses it
 * to open the UserSession's SharedPreferences.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushContextFactory implements Factory<Context> {
  private final PushComponentResolver resolver;

  public PushContextFactory(PushComponentResolver resolver) {
    assert resolver != null;
    this.resolver = resolver;
  }

  @Override
  public Context get() {
    // Returns the resolver's Context as it is, throwing NullPointerException with this message if
    // that Context is null.
    return Preconditions.checkNotNull(
        resolver.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PushComponentResolver resolver) {
    return new PushContextFactory(resolver);
  }
}
