/*
 * Produces a ProfileCallback from a LoginConfig through ProfileModule.provideProfileListener. Only
 * the module and the LoginConfig provider are kept, and get() forwards to provide().
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCallback;

/**
 * Supplies a ProfileCallback by handing the current LoginConfig to
 * ProfileModule.provideProfileListener, with no caching between get() calls.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileCallback> {
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  /**
   * Read once per provide() call; this class does not check the LoginConfig it returns for null
   * before passing it to the module.
   */
  private final Provider<LoginConfig> loginConfigProvider;

  static {
    assertionsOff = true;
  }

  public ProfileRepositoryFactory(ProfileModule module, Provider<LoginConfig> loginConfigProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && loginConfigProvider == null) {
      throw new AssertionError();
    }
    this.loginConfigProvider = loginConfigProvider;
  }

  public static Factory<ProfileCallback> create(
      ProfileModule module, Provider<LoginConfig> loginConfigProvider) {
    return new ProfileRepositoryFactory(module, loginConfigProvider);
  }

  @Override
  public ProfileCallback get() {
    return provide();
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the message below
   * rather than handing null to the caller of get().
   */
  public ProfileCallback provide() {
    return Preconditions.checkNotNull(
        identityModule.provideProfileListener(loginConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
