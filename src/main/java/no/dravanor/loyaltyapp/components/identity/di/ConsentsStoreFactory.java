/*
 * Gives the dependency graph InterestsRepository values by passing the current event bus and
 * identity manager, taken from two providers, to IdentityCoreModule.createInterestsRepository. The
 * module and providers are fixed once through the constructor or create. Each request goes
 * straight to provideConsentsStore, which rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies an InterestsRepository from IdentityCoreModule.createInterestsRepository, built fresh on
 * every get().
 */
public final class ConsentsStoreFactory implements Factory<InterestsRepository> {
  /**
   * The static block sets this to true, so the constructor's null checks stop at this test and
   * never throw.
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentityManager> identityProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Stores the module and both providers without calling either provider.
   */
  public ConsentsStoreFactory(
      IdentityCoreModule module,
      Provider<EventBus> eventBusProvider,
      Provider<IdentityManager> identityProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
  }

  @Override
  public InterestsRepository get() {
    return provideConsentsStore();
  }

  public static Factory<InterestsRepository> create(
      IdentityCoreModule module,
      Provider<EventBus> eventBusProvider,
      Provider<IdentityManager> identityProvider) {
    return new ConsentsStoreFactory(module, eventBusProvider, identityProvider);
  }

  /**
   * The event bus is resolved before the identity manager, and if the first throws the second is
   * never called. Whatever the module returns is passed on once it passes the null check.
   */
  public InterestsRepository provideConsentsStore() {
    // Throws a NullPointerException with the message below when createInterestsRepository returns
    // null.
    return Preconditions.checkNotNull(
        module.createInterestsRepository(
            eventBusProvider.get(),
            identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
