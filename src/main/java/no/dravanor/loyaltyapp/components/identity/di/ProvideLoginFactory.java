/*
 * Dagger factory for KeyboardVisibilityListener that forwards each get() to
 * IdentityModule.provideLoginScreen, which takes no dependencies. Preconditions.checkNotNull turns
 * a null result into a NullPointerException carrying the message shown.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.login.KeyboardVisibilityListener;

public final class ProvideLoginFactory implements Factory {
  private final IdentityModule module;

  public ProvideLoginFactory(IdentityModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public static Factory<KeyboardVisibilityListener> create(IdentityModule module) {
    return new ProvideLoginFactory(module);
  }

  @Override
  public Object get() {
    return provideLogin();
  }

  public KeyboardVisibilityListener provideLogin() {
    return Preconditions.checkNotNull(
        module.provideLoginScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
