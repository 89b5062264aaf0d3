/*
 * Supplies the identity SharedPreferences by passing the context from its provider to
 * DmpModule.provideIdentityPreferences. In the component, this file backs the UidStore. A null
 * result throws a NullPointerException with the message below.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentityPreferencesFactory implements Factory<SharedPreferences> {
  private final DmpModule module;
  private final Provider<Context> contextProvider;

  public IdentityPreferencesFactory(DmpModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched at each get(), so its provider must be able to supply one whenever
    // the preferences are first requested.
    return Preconditions.checkNotNull(
        module.provideIdentityPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      DmpModule module, Provider<Context> contextProvider) {
    return new IdentityPreferencesFactory(module, contextProvider);
  }
}
