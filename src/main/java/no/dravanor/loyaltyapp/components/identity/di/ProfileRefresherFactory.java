/*
 * Adapts ProfileModule.provideProfileCache, which takes a LoginConfig, into a
 * Factory<ProfileView>. The constructor or create() stores the module and a LoginConfig provider.
 * get() forwards to provide(), which pulls the config, calls the module and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;

/**
 * Supplies a ProfileView by passing the current LoginConfig to
 * ProfileModule.provideProfileCache. No instance is kept between get() calls.
 */
public final class ProfileRefresherFactory implements Factory<ProfileView> {
  /**
   * Fixed to true by the static block, which makes both constructor null checks inert. Null
   * arguments are stored and surface as a NullPointerException in provide().
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  private final Provider<LoginConfig> loginConfigProvider;

  static {
    assertionsOff = true;
  }

  public ProfileRefresherFactory(ProfileModule module, Provider<LoginConfig> loginConfigProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && loginConfigProvider == null) {
      throw new AssertionError();
    }
    this.loginConfigProvider = loginConfigProvider;
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<ProfileView> create(ProfileModule module, Provider<LoginConfig> loginConfigProvider) {
    return new ProfileRefresherFactory(module, loginConfigProvider);
  }

  @Override
  public ProfileView get() {
    return provide();
  }

  public ProfileView provide() {
    // LoginConfig is fetched afresh on every call. A null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        identityModule.provideProfileCache(loginConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
