/*
 * Builds the dynamic_profile ProfileFormBuilder by passing an identity-package ProfileFormBuilder
 * and a ProfileFieldBuilder to a ProfileModule method. The module and the two providers are fixed
 * at construction. provide() pulls a value from both providers on each call, runs the module and
 * rejects a null result, and get() simply forwards to it.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;

/**
 * Supplies a ProfileFormBuilder by calling ProfileModule.provideDynamicProfileRouter. Nothing is
 * cached, so every get() builds a new instance.
 */
public final class DynamicProfileFactory implements Factory<ProfileFormBuilder> {
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  /**
   * There are two distinct ProfileFormBuilder types here: this provider yields the
   * identity-package one, used as input, while the factory's own result is the dynamic_profile one
   * imported above.
   */
  private final Provider<no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder> identityProvider;

  private final Provider<ProfileFieldBuilder> dynamicProfileProvider;

  static {
    assertionsOff = true;
  }

  public DynamicProfileFactory(
      ProfileModule module,
      Provider<no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder> identityProvider,
      Provider<ProfileFieldBuilder> dynamicProfileProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!assertionsOff && dynamicProfileProvider == null) {
      throw new AssertionError();
    }
    this.dynamicProfileProvider = dynamicProfileProvider;
  }

  public static Factory<ProfileFormBuilder> create(
      ProfileModule module,
      Provider<no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder> identityProvider,
      Provider<ProfileFieldBuilder> dynamicProfileProvider) {
    return new DynamicProfileFactory(module, identityProvider, dynamicProfileProvider);
  }

  @Override
  public ProfileFormBuilder get() {
    return provide();
  }

  /**
   * Java evaluates arguments left to right, so identityProvider is queried before
   * dynamicProfileProvider, and both are queried before the module runs; a null return throws
   * NullPointerException with the message below.
   */
  public ProfileFormBuilder provide() {
    return Preconditions.checkNotNull(
        identityModule.provideDynamicProfileRouter(identityProvider.get(), dynamicProfileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
