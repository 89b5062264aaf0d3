/*
 * Supplies the SessionCallback by handing the DmpTracker from its provider to
 * PushModule.providePushAnalytics. In DaggerPushComponent this SessionCallback is shared by the
 * SessionManager and every PushOpenTracker.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.SessionCallback;

public final class PushAnalyticsFactory implements Factory<SessionCallback> {
  private final PushModule module;

  private final Provider<DmpTracker> trackerProvider;

  public PushAnalyticsFactory(
      PushModule module,
      Provider<DmpTracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SessionCallback get() {
    // The tracker is resolved before the module is called, so a failure to obtain the DmpTracker
    // surfaces here. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePushAnalytics(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionCallback> create(
      PushModule module,
      Provider<DmpTracker> trackerProvider) {
    return new PushAnalyticsFactory(module, trackerProvider);
  }
}
