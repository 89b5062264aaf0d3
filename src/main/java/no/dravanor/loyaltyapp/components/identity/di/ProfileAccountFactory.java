/*
 * Feeds IdentityCoreModule.createProfileView an IdentityManager and an IdentityClient from two
 * providers, and hands back the result to the graph. get() forwards to provideProfileAccount,
 * which turns a null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileView;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

/**
 * Supplies a ProfileView from IdentityCoreModule.createProfileView, new on each get(). This is the
 * presenters-package ProfileView, not the profile-package type that ConsentsPresenterFactory uses.
 */
public final class ProfileAccountFactory implements Factory<ProfileView> {
  /**
   * The static block fixes this at true, so the constructor's null checks end at this test.
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  private final Provider<IdentityManager> identityProvider;

  private final Provider<IdentityClient> apiProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Takes the identity provider before the api provider, matching createProfileView's argument
   * order. LoyaltyFactory and ProfileTermsFactory list the api provider first.
   */
  public ProfileAccountFactory(
      IdentityCoreModule module,
      Provider<IdentityManager> identityProvider,
      Provider<IdentityClient> apiProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!assertionsOff && apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileView get() {
    return provideProfileAccount();
  }

  public static Factory<ProfileView> create(
      IdentityCoreModule module,
      Provider<IdentityManager> identityProvider,
      Provider<IdentityClient> apiProvider) {
    return new ProfileAccountFactory(module, identityProvider, apiProvider);
  }

  /**
   * Resolves the identity manager before the client. If the first provider throws, the second is
   * not called.
   */
  public ProfileView provideProfileAccount() {
    return Preconditions.checkNotNull(
        module.createProfileView(identityProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
