/*
 * Dagger factory for SmsCodeRequestPresenter, which IdentityModule.provideProfileUpdater builds
 * from an IdentityClient, an IdentityManager and a LoginConfig. ProvideVerifyMsisdnFactory takes a
 * Provider of this same type as one of its inputs, so this binding is a dependency of the
 * verify-MSISDN presenter.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.SmsCodeRequestPresenter;

public final class ProvideProfileFactory implements Factory {
  private final IdentityModule module;
  private final Provider<IdentityClient> apiProvider;
  private final Provider<IdentityManager> stateProvider;
  private final Provider<LoginConfig> identityProvider;

  public ProvideProfileFactory(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider) {
    // Each field is final and set once; these asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  public static Factory<SmsCodeRequestPresenter> create(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider) {
    return new ProvideProfileFactory(module, apiProvider, stateProvider, identityProvider);
  }

  @Override
  public Object get() {
    return provideProfile();
  }

  /**
   * The providers are read in argument order (client, manager, config) because Java evaluates
   * arguments left to right. A null from the module throws NullPointerException with the message
   * below instead of reaching the caller.
   */
  public SmsCodeRequestPresenter provideProfile() {
    return Preconditions.checkNotNull(
        module.provideProfileUpdater(apiProvider.get(), stateProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
