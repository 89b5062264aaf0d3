package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;

/**
 * Supplies an ErrorHandler from IdentityModule2.provideErrorHandler, calling it anew on every
 * get() with no caching.
 */
public final class ErrorHandlerFactory2 implements Factory<ErrorHandler> {
  private static final boolean assertionsOff;

  private final IdentityModule2 identityModule;

  static {
    assertionsOff = true;
  }

  public ErrorHandlerFactory2(IdentityModule2 module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
  }

  public static Factory<ErrorHandler> create(IdentityModule2 module) {
    return new ErrorHandlerFactory2(module);
  }

  @Override
  public ErrorHandler get() {
    return provide();
  }

  public ErrorHandler provide() {
    // A null return from the module raises NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        identityModule.provideErrorHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
