/*
 * Builds an InterestsPresenterContract on demand. The constructor or create() only captures a
 * ProfileModule and two providers. get() forwards to provide(), which pulls both dependencies,
 * passes them to provideRegistrationPresenter and rejects a null result. No built object is held,
 * so whether repeated get() calls share an instance depends entirely on the module.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies an InterestsPresenterContract via ProfileModule.provideRegistrationPresenter, which
 * takes an AttributesContract and the EventBus. Each get() calls the module again.
 */
public final class InterestsPresenterContractFactory implements Factory<InterestsPresenterContract> {
  /**
   * Set once to true in the static block and never reassigned. Every !assertionsOff && ... guard
   * in the constructor is therefore false, and a null argument is stored without error.
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  private final Provider<AttributesContract> attributesContractProvider;

  private final Provider<EventBus> eventBusProvider;

  static {
    assertionsOff = true;
  }

  /**
   * The providers are stored without being called, so dependencies are resolved only when
   * provide() runs.
   */
  public InterestsPresenterContractFactory(
      ProfileModule module,
      Provider<AttributesContract> attributesContractProvider,
      Provider<EventBus> eventBusProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && attributesContractProvider == null) {
      throw new AssertionError();
    }
    this.attributesContractProvider = attributesContractProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Gives the same result as the constructor, but typed as the Factory interface, so callers see
   * only get().
   */
  public static Factory<InterestsPresenterContract> create(
      ProfileModule module,
      Provider<AttributesContract> attributesContractProvider,
      Provider<EventBus> eventBusProvider) {
    return new InterestsPresenterContractFactory(module, attributesContractProvider, eventBusProvider);
  }

  /**
   * get() is the Provider entry point and returns exactly what provide() returns, including any
   * exception it throws.
   */
  @Override
  public InterestsPresenterContract get() {
    return provide();
  }

  public InterestsPresenterContract provide() {
    // AttributesContract is requested before EventBus; if it throws, EventBus is never requested.
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        identityModule.provideRegistrationPresenter(attributesContractProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
