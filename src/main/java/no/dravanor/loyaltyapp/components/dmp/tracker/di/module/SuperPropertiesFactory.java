/*
 * Supplies the super-properties SharedPreferences by passing the context from its provider to
 * DmpModule.provideSuperProperties. In the component, this file backs the PropertiesStore. A null
 * result throws a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperPropertiesFactory implements Factory<SharedPreferences> {
  private final DmpModule module;
  private final Provider<Context> contextProvider;

  public SuperPropertiesFactory(DmpModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Mirrors IdentityPreferencesFactory but names a different preferences file, so the two stores
    // never read each other's keys.
    return Preconditions.checkNotNull(
        module.provideSuperProperties(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      DmpModule module, Provider<Context> contextProvider) {
    return new SuperPropertiesFactory(module, contextProvider);
  }
}
