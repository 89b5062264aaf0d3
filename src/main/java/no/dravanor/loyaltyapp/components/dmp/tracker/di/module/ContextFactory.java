/*
 * Exposes the module's Context to the database helper, the preference files and the device info.
 * get() throws a NullPointerException if the module holds no context.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final DmpModule module;

  public ContextFactory(DmpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DmpModule module) {
    return new ContextFactory(module);
  }
}
