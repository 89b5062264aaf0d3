/*
 * Dagger factory for MemberCardPresenter: each get() pulls an IdentityManager and an
 * AnalyticsTracker from its providers and calls MemberCardModule.provideMemberCard, which picks
 * the presenter class from the session present at that moment. Because the identity provider is
 * asked on every call, two calls made on either side of a login can yield different presenter
 * classes.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

public final class ProvideMemberCardFactory
    implements Factory {
  private final MemberCardModule module;
  private final Provider<IdentityManager> stateProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ProvideMemberCardFactory(
      MemberCardModule module,
      Provider<IdentityManager> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static Factory<MemberCardPresenter> create(
      MemberCardModule module,
      Provider<IdentityManager> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ProvideMemberCardFactory(module, stateProvider, analyticsProvider);
  }

  @Override
  public Object get() {
    return provideMemberCard();
  }

  public MemberCardPresenter provideMemberCard() {
    // Both branches of provideMemberCard construct an object, so this check passes for that
    // module's code; a null would throw NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideMemberCard(stateProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
