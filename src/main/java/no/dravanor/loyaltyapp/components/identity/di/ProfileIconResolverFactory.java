/*
 * Adapts ProfileModule.provideIdentityEnvironment, a no-argument method returning an IconResolver,
 * into a Factory. The constructor or create() stores the module, and get() forwards to provide(),
 * which makes the call and rejects null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.IconResolver;

/**
 * Supplies an IconResolver from ProfileModule.provideIdentityEnvironment. Each get() calls the
 * module again and nothing is kept.
 */
public final class ProfileIconResolverFactory implements Factory<IconResolver> {
  /**
   * Always true, as set in the static block, so the null check in the constructor never fires. A
   * null module is stored and fails with NullPointerException at provide().
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  static {
    assertionsOff = true;
  }

  public ProfileIconResolverFactory(ProfileModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
  }

  public static Factory<IconResolver> create(ProfileModule module) {
    return new ProfileIconResolverFactory(module);
  }

  @Override
  public IconResolver get() {
    return provide();
  }

  public IconResolver provide() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        identityModule.provideIdentityEnvironment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
