/*
 * Hands out the application context held by AppModule on each get, failing with
 * NullPointerException if it is null; the core component caches the result, so the module is asked
 * only once.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
