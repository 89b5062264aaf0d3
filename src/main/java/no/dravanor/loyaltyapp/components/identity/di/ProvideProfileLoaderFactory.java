/*
 * Dagger factory for MsisdnTokenPresenter, which IdentityModule.provideProfileLoader builds from
 * an IdentityClient, an IdentityManager and a LoginConfig. It has the same inputs as the SMS-code
 * and submit factories but calls a different module method. ProvideStatesFactory takes a Provider
 * of MsisdnTokenPresenter as its first dependency.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.MsisdnTokenPresenter;

public final class ProvideProfileLoaderFactory
    implements Factory {
  private final IdentityModule module;
  private final Provider<IdentityClient> apiProvider;
  private final Provider<IdentityManager> stateProvider;
  private final Provider<LoginConfig> identityProvider;

  public ProvideProfileLoaderFactory(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider) {
    // The asserts are skipped unless assertions are enabled, so a null provider would fail only
    // when get() is first called.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  public static Factory<MsisdnTokenPresenter> create(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider) {
    return new ProvideProfileLoaderFactory(module, apiProvider, stateProvider, identityProvider);
  }

  @Override
  public Object get() {
    return provideProfileLoader();
  }

  /**
   * Each call asks all three providers again and invokes the module again, because this factory
   * caches nothing; whether the presenter is new each time depends on provideProfileLoader.
   */
  public MsisdnTokenPresenter provideProfileLoader() {
    return Preconditions.checkNotNull(
        module.provideProfileLoader(apiProvider.get(), stateProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
