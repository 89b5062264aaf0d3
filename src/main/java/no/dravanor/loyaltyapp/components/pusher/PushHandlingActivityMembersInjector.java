/*
 * Fills PushHandlingActivity's linkHandler and pushTracker fields from two Providers, calling
 * get() on each for every injection, in that order.
 */
package no.dravanor.loyaltyapp.components.pusher;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;

public final class
PushHandlingActivityMembersInjector implements MembersInjector<PushHandlingActivity> {

  private static final boolean assertionsOff;

  private final Provider<UriMapper> linkHandlerProvider;

  private final Provider<PushOpenTracker> pushTrackerProvider;

  static {
    // Fixed to true, so neither constructor null check ever throws.
    assertionsOff = true;
  }

  public PushHandlingActivityMembersInjector(Provider<UriMapper> linkHandlerProvider,
      Provider<PushOpenTracker> pushTrackerProvider) {
    if (!assertionsOff && linkHandlerProvider == null) {
      throw new AssertionError();
    }
    // Providers are only stored here and resolved in injectMembers, so each injection gets
    // whatever the providers return at that moment.
    this.linkHandlerProvider = linkHandlerProvider;
    if (!assertionsOff && pushTrackerProvider == null) {
      throw new AssertionError();
    }
    this.pushTrackerProvider = pushTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<PushHandlingActivity> create(
      Provider<UriMapper> linkHandlerProvider, Provider<PushOpenTracker> pushTrackerProvider) {
    return new PushHandlingActivityMembersInjector(linkHandlerProvider, pushTrackerProvider);
  }

  @Override
  public void injectMembers(PushHandlingActivity instance) {
    // A null activity fails with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.linkHandler = linkHandlerProvider.get();
    instance.pushTracker = pushTrackerProvider.get();
  }
}
