/*
 * Dagger factory for AuthCallback. On each get it takes a CouponsConfig and an Activity from its
 * providers and passes them to CouponsActivityModule.provideIdentity, which asks the config's
 * authentication navigator factory for a callback bound to that activity.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public final class IdentityFactory implements Factory<AuthCallback> {
  private final CouponsActivityModule module;
  private final Provider<no.dravanor.loyaltyapp.components.coupons.CouponsConfig> componentProvider;
  private final Provider<Activity> activityProvider;

  public IdentityFactory(
      CouponsActivityModule module,
      Provider<no.dravanor.loyaltyapp.components.coupons.CouponsConfig> componentProvider,
      Provider<Activity> activityProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is kept and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AuthCallback get() {
    return provideIdentity();
  }

  public static Factory<AuthCallback> create(
      CouponsActivityModule module,
      Provider<no.dravanor.loyaltyapp.components.coupons.CouponsConfig> componentProvider,
      Provider<Activity> activityProvider) {
    return new IdentityFactory(module, componentProvider, activityProvider);
  }

  public AuthCallback provideIdentity() {
    // A null callback from the module ends in a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideIdentity(componentProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
