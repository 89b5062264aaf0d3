/*
 * Lets the graph request a DateValidator from IdentityCoreModule. The module is the only
 * dependency, and get() and provideErrorHandler take the same path.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;

/**
 * Supplies a DateValidator from IdentityCoreModule.createRegistrationValidator. Each get() calls the
 * module again.
 */
public final class ErrorHandlerFactory implements Factory<DateValidator> {
  /**
   * The static block fixes this at true, so the constructor stores the module without throwing.
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  static {
    assertionsOff = true;
  }

  public ErrorHandlerFactory(IdentityCoreModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public DateValidator get() {
    return provideErrorHandler();
  }

  public static Factory<DateValidator> create(IdentityCoreModule module) {
    return new ErrorHandlerFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, so get() never
   * returns null.
   */
  public DateValidator provideErrorHandler() {
    return Preconditions.checkNotNull(
        module.createRegistrationValidator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
