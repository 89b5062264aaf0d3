/*
 * Dagger factory for ProfileSubmitContract, obtained from IdentityModule.provideProfileSaver with
 * an IdentityClient, an IdentityManager and a LoginConfig. The factory's method name differs from
 * the module method it calls, provideProfileSettings versus provideProfileSaver.
 * ProvideVerifyMsisdnFactory takes a Provider of ProfileSubmitContract as its last input.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitContract;

public final class ProvideProfileSettingsFactory
    implements Factory {
  private final IdentityModule module;
  private final Provider<IdentityClient> apiProvider;
  private final Provider<IdentityManager> stateProvider;
  private final Provider<LoginConfig> identityProvider;

  public ProvideProfileSettingsFactory(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider) {
    // The null checks here hold only when assertions are enabled; otherwise the fields are
    // assigned whatever is passed.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  public static Factory<ProfileSubmitContract> create(
      IdentityModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> stateProvider,
      Provider<LoginConfig> identityProvider) {
    return new ProvideProfileSettingsFactory(module, apiProvider, stateProvider, identityProvider);
  }

  @Override
  public Object get() {
    return provideProfileSettings();
  }

  /**
   * The factory stores no result, so each get() call repeats the provider lookups and the module
   * call; a null module result throws NullPointerException with the given message.
   */
  public ProfileSubmitContract provideProfileSettings() {
    return Preconditions.checkNotNull(
        module.provideProfileSaver(apiProvider.get(), stateProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
