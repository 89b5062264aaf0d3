/*
 * Dagger factory for MemberCardQrCodePresenter that mirrors the member-card factory but calls
 * provideMemberCardQrCode, which has no session branch. Each get() reads an IdentityManager and an
 * AnalyticsTracker from the providers and returns a new presenter from MemberCardModule, so a
 * caller that wants one shared instance must keep the first result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public final class ProvideMemberCardQrCodeFactory
    implements Factory {
  private final MemberCardModule module;
  private final Provider<IdentityManager> stateProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ProvideMemberCardQrCodeFactory(
      MemberCardModule module,
      Provider<IdentityManager> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // With assertions disabled, a null argument is stored as it is and fails only when
    // provideMemberCardQrCode calls get() on it.
    assert module != null;
    this.module = module;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static Factory<MemberCardQrCodePresenter> create(
      MemberCardModule module,
      Provider<IdentityManager> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ProvideMemberCardQrCodeFactory(module, stateProvider, analyticsProvider);
  }

  @Override
  public Object get() {
    return provideMemberCardQrCode();
  }

  public MemberCardQrCodePresenter provideMemberCardQrCode() {
    return Preconditions.checkNotNull(
        module.provideMemberCardQrCode(stateProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
