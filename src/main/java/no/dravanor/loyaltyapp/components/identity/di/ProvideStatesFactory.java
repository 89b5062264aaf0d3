/*
 * Dagger factory for VerifyMsisdnLinkPresenter that depends on another binding's output. Each
 * get() obtains an MsisdnTokenPresenter, the type ProvideProfileLoaderFactory produces, and a
 * LoginConfig, then calls IdentityModule.provideStateHolder. The MsisdnTokenPresenter is requested
 * before the LoginConfig, following the argument order.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.MsisdnTokenPresenter;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter;

public final class ProvideStatesFactory implements Factory {
  private final IdentityModule module;
  private final Provider<MsisdnTokenPresenter> profileLoaderProvider;
  private final Provider<LoginConfig> identityProvider;

  public ProvideStatesFactory(
      IdentityModule module,
      Provider<MsisdnTokenPresenter> profileLoaderProvider,
      Provider<LoginConfig> identityProvider) {
    assert module != null;
    this.module = module;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
  }

  public static Factory<VerifyMsisdnLinkPresenter> create(
      IdentityModule module,
      Provider<MsisdnTokenPresenter> profileLoaderProvider,
      Provider<LoginConfig> identityProvider) {
    return new ProvideStatesFactory(module, profileLoaderProvider, identityProvider);
  }

  @Override
  public Object get() {
    return provideStates();
  }

  /**
   * A null from provideStateHolder is not returned; Preconditions.checkNotNull throws
   * NullPointerException with the message instead.
   */
  public VerifyMsisdnLinkPresenter provideStates() {
    return Preconditions.checkNotNull(
        module.provideStateHolder(profileLoaderProvider.get(), identityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
