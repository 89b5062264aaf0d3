/*
 * Sets the pushManager field of a NotificationService from a Provider, calling get() on every
 * injection.
 */
package no.dravanor.loyaltyapp.components.pusher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationServiceMembersInjector implements MembersInjector<NotificationService> {

  private static final boolean assertionsOff;

  private final Provider<UserSession> pushManagerProvider;

  static {
    // With this flag fixed to true, the constructor's null check never throws.
    assertionsOff = true;
  }

  public NotificationServiceMembersInjector(Provider<UserSession> pushManagerProvider) {
    if (!assertionsOff && pushManagerProvider == null) {
      throw new AssertionError();
    }
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<UserSession> pushManagerProvider) {
    return new NotificationServiceMembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // A null target fails with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pushManager = pushManagerProvider.get();
  }
}
