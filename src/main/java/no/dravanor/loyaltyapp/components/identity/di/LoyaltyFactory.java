/*
 * Produces an InterestsUpdater by passing an IdentityClient, an IdentityManager, an EventBus, an
 * InterestsRepository and an Authenticator to IdentityCoreModule.createInterestsUpdater. Its only
 * state is the module and five providers, all final and set once through the constructor or
 * create. Each get() runs provideLoyalty, which resolves the providers in argument order and
 * rejects a null result with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds an InterestsUpdater through IdentityCoreModule.createInterestsUpdater from five providers.
 * Each get() resolves every provider again and returns a fresh result.
 */
public final class LoyaltyFactory implements Factory<InterestsUpdater> {
  /**
   * The static block fixes this at true. Each constructor check tests it first and stops, so
   * arguments are stored even when null.
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  private final Provider<IdentityClient> apiProvider;

  private final Provider<IdentityManager> identityProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Source of the InterestsRepository argument, the same type that ConsentsStoreFactory supplies.
   */
  private final Provider<InterestsRepository> consentsProvider;

  /**
   * Source of the Authenticator, which the module receives as its last argument.
   */
  private final Provider<Authenticator> coreProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Assigns the six fields in parameter order and resolves no provider.
   */
  public LoyaltyFactory(
      IdentityCoreModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> identityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<InterestsRepository> consentsProvider,
      Provider<Authenticator> coreProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && consentsProvider == null) {
      throw new AssertionError();
    }
    this.consentsProvider = consentsProvider;
    if (!assertionsOff && coreProvider == null) {
      throw new AssertionError();
    }
    this.coreProvider = coreProvider;
  }

  @Override
  public InterestsUpdater get() {
    return provideLoyalty();
  }

  /**
   * Calls the constructor and nothing else; it adds no checks or caching.
   */
  public static Factory<InterestsUpdater> create(
      IdentityCoreModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> identityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<InterestsRepository> consentsProvider,
      Provider<Authenticator> coreProvider) {
    return new LoyaltyFactory(
        module,
        apiProvider,
        identityProvider,
        eventBusProvider,
        consentsProvider,
        coreProvider);
  }

  /**
   * Providers are called left to right: client, identity manager, event bus, interests repository,
   * then authenticator. If one throws, the later ones are not called and the module is not
   * reached.
   */
  public InterestsUpdater provideLoyalty() {
    // checkNotNull throws a NullPointerException with the message below if createInterestsUpdater
    // returns null.
    return Preconditions.checkNotNull(
        module.createInterestsUpdater(
            apiProvider.get(),
            identityProvider.get(),
            eventBusProvider.get(),
            consentsProvider.get(),
            coreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
