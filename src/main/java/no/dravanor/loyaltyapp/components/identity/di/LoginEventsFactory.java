/*
 * Adapts IdentityCoreModule.createLoginEvents into a Factory<LoginEvents>. The constructor or
 * create() captures the module and four providers, and get() forwards to provideLoginInteractor().
 * That method pulls one value from each provider, hands them to the module positionally and
 * refuses a null result. Nothing is written after construction, so the only shared state is the
 * set of final references.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import org.greenrobot.eventbus.EventBus;

/**
 * Produces LoginEvents from the identity client, the event bus, the analytics tracker and the
 * registration contract. The factory holds providers only, never a built instance.
 */
public final class LoginEventsFactory implements Factory<LoginEvents> {
  private final IdentityCoreModule module;

  private final Provider<IdentityClient> api;

  private final Provider<EventBus> eventBus;

  private final Provider<AnalyticsTracker> analytics;

  private final Provider<RegistrationRequestContract> registration;

  public LoginEventsFactory(
      IdentityCoreModule module,
      Provider<IdentityClient> api,
      Provider<EventBus> eventBus,
      Provider<AnalyticsTracker> analytics,
      Provider<RegistrationRequestContract> registration) {
    // Java assert statements run only when the JVM has assertions enabled, for example with -ea.
    // Otherwise a null argument is stored and surfaces as a NullPointerException at the first
    // get().
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert analytics != null;
    this.analytics = analytics;
    assert registration != null;
    this.registration = registration;
  }

  @Override
  public LoginEvents get() {
    return provideLoginInteractor();
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<LoginEvents> create(
      IdentityCoreModule module,
      Provider<IdentityClient> api,
      Provider<EventBus> eventBus,
      Provider<AnalyticsTracker> analytics,
      Provider<RegistrationRequestContract> registration) {
    return new LoginEventsFactory(module, api, eventBus, analytics, registration);
  }

  /**
   * get() is its only caller shown here. Calling it directly behaves the same, including a fresh
   * call into the module.
   */
  public LoginEvents provideLoginInteractor() {
    // The four providers are called on each get(), in the order api, eventBus, analytics,
    // registration. A throwing provider prevents the module call.
    LoginEvents provided =
        module.createLoginEvents(api.get(), eventBus.get(), analytics.get(), registration.get());
    // A null result from the module is turned into a NullPointerException, so get() never returns
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
