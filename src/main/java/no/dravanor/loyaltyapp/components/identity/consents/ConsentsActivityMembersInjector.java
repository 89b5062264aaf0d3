/*
 * Fills the three injected fields of a ConsentsActivity (auth callback, navigation host and form
 * renderer) from Dagger providers. create builds the injector from the providers, and
 * injectMembers must run on a live activity before any of those fields is read.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public final class ConsentsActivityMembersInjector implements MembersInjector<ConsentsActivity> {
  private final Provider<AuthCallback> authCallback;

  private final Provider<NavigationHost> navigator;

  private final Provider<FormRenderer> view;

  public ConsentsActivityMembersInjector(
      Provider<AuthCallback> authCallback,
      Provider<NavigationHost> navigator,
      Provider<FormRenderer> view) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and only fails once injectMembers calls it.
    assert authCallback != null;
    this.authCallback = authCallback;
    assert navigator != null;
    this.navigator = navigator;
    assert view != null;
    this.view = view;
  }

  public static MembersInjector<ConsentsActivity> create(
      Provider<AuthCallback> authCallback,
      Provider<NavigationHost> navigator,
      Provider<FormRenderer> view) {
    return new ConsentsActivityMembersInjector(authCallback, navigator, view);
  }

  @Override
  public void injectMembers(ConsentsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so injecting the same activity twice replaces the
    // fields with whatever the providers return at that moment.
    instance.authCallback = authCallback.get();
    instance.navigator = navigator.get();
    instance.view = view.get();
  }
}
