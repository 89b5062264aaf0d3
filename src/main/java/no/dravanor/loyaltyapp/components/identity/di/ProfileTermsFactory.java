/*
 * Builds an AttributesContract by calling IdentityCoreModule.createAttributesContract with an
 * IdentityClient, an IdentityManager, an EventBus and an Authenticator taken from four providers.
 * The module and providers are fixed through the constructor or create. get() goes through
 * provideProfileTerms, which resolves all four afresh on each call. A null result from the module
 * is rejected before it reaches the caller.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies an AttributesContract from IdentityCoreModule.createAttributes using four providers, and
 * builds a fresh one on each get().
 */
public final class ProfileTermsFactory implements Factory<AttributesContract> {
  /**
   * The static block sets this to true, so the constructor checks stop at this test and store each
   * argument as given.
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  private final Provider<IdentityClient> apiProvider;

  private final Provider<IdentityManager> identityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Authenticator> coreProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Stores the module and the four providers in parameter order without calling any of them.
   */
  public ProfileTermsFactory(
      IdentityCoreModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> identityProvider,
      Provider<EventBus> eventBusProvider,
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
    if (!assertionsOff && coreProvider == null) {
      throw new AssertionError();
    }
    this.coreProvider = coreProvider;
  }

  @Override
  public AttributesContract get() {
    return provideProfileTerms();
  }

  /**
   * Calls the constructor and nothing else; it adds no checks or caching.
   */
  public static Factory<AttributesContract> create(
      IdentityCoreModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> identityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Authenticator> coreProvider) {
    return new ProfileTermsFactory(
        module,
        apiProvider,
        identityProvider,
        eventBusProvider,
        coreProvider);
  }

  /**
   * Calls createAttributesContract with the client, identity manager, event bus and authenticator,
   * resolved left to right. If one provider throws, the rest are skipped and the module is not
   * called.
   */
  public AttributesContract provideProfileTerms() {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.createAttributesContract(
            apiProvider.get(),
            identityProvider.get(),
            eventBusProvider.get(),
            coreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
