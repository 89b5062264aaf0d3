/*
 * Supplies the application context stored in ApplicationModule, so every get returns that same
 * context.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module's stored context is null.
   */
  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
