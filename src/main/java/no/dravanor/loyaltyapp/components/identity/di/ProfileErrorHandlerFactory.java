/*
 * Adapts ProfileModule.provideErrorHandler, which takes no arguments, into a
 * Factory<ErrorHandler>. create() or the constructor stores the module, and get() forwards to
 * provide(), which calls the module and checks the result for null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;

/**
 * Supplies an ErrorHandler from ProfileModule.provideErrorHandler, calling it anew on every
 * get() with no caching.
 */
public final class ProfileErrorHandlerFactory implements Factory<ErrorHandler> {
  /**
   * Fixed to true in the static block, so the constructor's null check never throws. A null module
   * fails only when provide() dereferences it.
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  static {
    assertionsOff = true;
  }

  public ProfileErrorHandlerFactory(ProfileModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
  }

  public static Factory<ErrorHandler> create(ProfileModule module) {
    return new ProfileErrorHandlerFactory(module);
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
