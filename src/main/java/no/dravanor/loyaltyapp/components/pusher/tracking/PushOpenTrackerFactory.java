/*
 * Builds a PushOpenTracker from the SessionCallback and UserSession providers. Unlike the
 * module-backed factories, it calls the constructor directly and has no null check.
 * DaggerPushComponent does not cache it, so each get() creates a new tracker over the same shared
 * inputs.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.pusher.SessionCallback;
import no.dravanor.loyaltyapp.components.pusher.UserSession;

public final class PushOpenTrackerFactory implements Factory<PushOpenTracker> {
  private final Provider<SessionCallback> analyticsProvider;

  private final Provider<UserSession> tokenStoreProvider;

  public PushOpenTrackerFactory(
      Provider<SessionCallback> analyticsProvider,
      Provider<UserSession> tokenStoreProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public PushOpenTracker get() {
    // Both inputs are fetched when the tracker is constructed, so it holds the instances current
    // at that moment.
    return new PushOpenTracker(analyticsProvider.get(), tokenStoreProvider.get());
  }

  public static Factory<PushOpenTracker> create(
      Provider<SessionCallback> analyticsProvider,
      Provider<UserSession> tokenStoreProvider) {
    return new PushOpenTrackerFactory(analyticsProvider, tokenStoreProvider);
  }
}
