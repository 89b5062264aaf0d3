/*
 * Turns the Activity from its provider into the identity-package ProfileFormBuilder through
 * ProfileModule.provideIdentityRouter. get() forwards to provide(), which reads the provider and
 * rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;

/**
 * Supplies an IdentityRouter built by ProfileModule.provideIdentityRouter from an Activity.
 * Every get() calls the module with the Activity its provider returns at that moment.
 */
public final class IdentityActivityFactory implements Factory<ProfileFormBuilder> {
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  /**
   * The only per-call input; this class neither checks nor keeps the Activity it returns.
   */
  private final Provider<Activity> activityProvider;

  static {
    assertionsOff = true;
  }

  public IdentityActivityFactory(ProfileModule module, Provider<Activity> activityProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
  }

  public static Factory<ProfileFormBuilder> create(
      ProfileModule module, Provider<Activity> activityProvider) {
    return new IdentityActivityFactory(module, activityProvider);
  }

  @Override
  public ProfileFormBuilder get() {
    return provide();
  }

  /**
   * A null Activity is passed straight to the module unchecked, while a null ProfileFormBuilder
   * coming back makes checkNotNull throw NullPointerException with the message below.
   */
  public ProfileFormBuilder provide() {
    return Preconditions.checkNotNull(
        identityModule.provideIdentityRouter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
