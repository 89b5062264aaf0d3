/*
 * Sets the package-visible eventBus field of a ConsentsFragment from an EventBus provider and
 * rejects a null fragment. The field must be filled before ContinueClickListener posts on it.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import dagger.MembersInjector;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConsentsFragmentMembersInjector implements MembersInjector<ConsentsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ConsentsFragmentMembersInjector(
      Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ConsentsFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ConsentsFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ConsentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so a re-injected fragment gets whatever instance
    // the provider returns then.
    instance.eventBus = eventBusProvider.get();
  }
}
