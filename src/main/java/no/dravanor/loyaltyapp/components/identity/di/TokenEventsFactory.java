/*
 * Provides TokenEvents for injection by resolving an IdentityClient, an IdentityManager, an
 * EventBus and an Authenticator and handing them to IdentityCoreModule.createTokenEvents. get()
 * forwards to provideProfile, which does the resolving and the null check. Only providers are
 * stored, so none of the four dependencies is resolved until get() is called.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import org.greenrobot.eventbus.EventBus;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;

/**
 * Builds TokenEvents from the identity client, the identity manager, the event bus and the
 * authenticator. Nothing is cached, so every get() calls the module again.
 */
public final class TokenEventsFactory implements Factory<TokenEvents> {
  private final IdentityCoreModule module;

  private final Provider<IdentityClient> api;

  private final Provider<IdentityManager> identity;

  private final Provider<EventBus> eventBus;

  /**
   * Name and type differ here: coreService supplies the Authenticator, which is passed last to the
   * module.
   */
  private final Provider<Authenticator> coreService;

  public TokenEventsFactory(
      IdentityCoreModule module,
      Provider<IdentityClient> api,
      Provider<IdentityManager> identity,
      Provider<EventBus> eventBus,
      Provider<Authenticator> coreService) {
    // With assertions disabled these lines do nothing, so a null argument is kept and first fails
    // as a NullPointerException inside provideProfile.
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
    assert identity != null;
    this.identity = identity;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert coreService != null;
    this.coreService = coreService;
  }

  @Override
  public TokenEvents get() {
    return provideProfile();
  }

  /**
   * Static form of the constructor, returning the instance as Factory<TokenEvents>.
   */
  public static Factory<TokenEvents> create(
      IdentityCoreModule module,
      Provider<IdentityClient> api,
      Provider<IdentityManager> identity,
      Provider<EventBus> eventBus,
      Provider<Authenticator> coreService) {
    return new TokenEventsFactory(module, api, identity, eventBus, coreService);
  }

  public TokenEvents provideProfile() {
    // All four providers are called on each get(), in this order. If any of them throws, the
    // module is never reached.
    TokenEvents provided =
        module.createTokenEvents(api.get(), identity.get(), eventBus.get(), coreService.get());
    // A null result is turned into a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
