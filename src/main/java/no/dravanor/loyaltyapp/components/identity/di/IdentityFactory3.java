package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.IconResolver;

/**
 * Supplies an IconResolver from IdentityModule2.provideIdentityEnvironment. Each get() calls the
 * module again and nothing is kept.
 */
public final class IdentityFactory3 implements Factory<IconResolver> {
  private static final boolean assertionsOff;

  private final IdentityModule2 identityModule;

  static {
    assertionsOff = true;
  }

  public IdentityFactory3(IdentityModule2 module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
  }

  public static Factory<IconResolver> create(IdentityModule2 module) {
    return new IdentityFactory3(module);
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
