/*
 * Dagger factory for VerifyMsisdnPresenter, the one with the most inputs among these factories. It
 * combines an IdentityClient, an IdentityManager and a LoginConfig with an SmsCodeRequestPresenter
 * and a ProfileSubmitContract, the types that ProvideProfileFactory and
 * ProvideProfileSettingsFactory produce. Each get() resolves all five providers and passes them to
 * IdentityModule.provideVerifyMsisdnState.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.SmsCodeRequestPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

public final class ProvideVerifyMsisdnFactory implements Factory {
  private final IdentityModule module;
  private final Provider<IdentityClient> apiProvider;
  private final Provider<IdentityManager> stateProvider;
  private final Provider<LoginConfig> identityProvider;
  private final Provider<SmsCodeRequestPresenter> profileProvider;
  private final Provider<ProfileSubmitContract> profileSettingsProvider;

  /**
   * The module comes first, then the five providers in the order in which provideVerifyMsisdn
   * passes their values to the module.
   */
  public ProvideVerifyMsisdnFactory(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider,
      Provider<SmsCodeRequestPresenter> profileProvider,
      Provider<ProfileSubmitContract> profileSettingsProvider) {
    // Each assert runs only with assertions enabled; without them, a null provider is kept and
    // fails at its first get() in provideVerifyMsisdn.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert profileSettingsProvider != null;
    this.profileSettingsProvider = profileSettingsProvider;
  }

  public static Factory<VerifyMsisdnPresenter> create(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider,
      Provider<SmsCodeRequestPresenter> profileProvider,
      Provider<ProfileSubmitContract> profileSettingsProvider) {
    return new ProvideVerifyMsisdnFactory(
        module,
        apiProvider,
        stateProvider,
        identityProvider,
        profileProvider,
        profileSettingsProvider);
  }

  @Override
  public Object get() {
    return provideVerifyMsisdn();
  }

  /**
   * Arguments are evaluated left to right, so the SMS-code and submit presenters are obtained
   * after the client, manager and config are fetched. If provideVerifyMsisdnState returns null,
   * NullPointerException is thrown with the message shown.
   */
  public VerifyMsisdnPresenter provideVerifyMsisdn() {
    return Preconditions.checkNotNull(
        module.provideVerifyMsisdnState(
            apiProvider.get(),
            stateProvider.get(),
            identityProvider.get(),
            profileProvider.get(),
            profileSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
