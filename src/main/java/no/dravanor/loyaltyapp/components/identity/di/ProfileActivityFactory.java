/*
 * Yields a ProfileFragmentManager by handing the Activity from its provider to
 * ProfileModule.provideProfileFragmentHelper. It stores only the module and the provider;
 * provide() does the work and get() forwards to it.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;

/**
 * Supplies a ProfileFragmentManager through ProfileModule.provideProfileFragmentHelper, passing
 * the Activity current at call time. Nothing is cached.
 */
public final class ProfileActivityFactory implements Factory<ProfileFragmentManager> {
  /**
   * Always true after class initialization, which turns the constructor's null guards into no-ops.
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  private final Provider<Activity> activityProvider;

  static {
    assertionsOff = true;
  }

  public ProfileActivityFactory(ProfileModule module, Provider<Activity> activityProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
  }

  public static Factory<ProfileFragmentManager> create(
      ProfileModule module, Provider<Activity> activityProvider) {
    return new ProfileActivityFactory(module, activityProvider);
  }

  @Override
  public ProfileFragmentManager get() {
    return provide();
  }

  /**
   * A null Activity is passed on to the module unchecked, while a null ProfileFragmentManager
   * coming back throws NullPointerException with the message below.
   */
  public ProfileFragmentManager provide() {
    return Preconditions.checkNotNull(
        identityModule.provideProfileFragmentHelper(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
