/*
 * Assembles a ProfileStateMachine from a ProfileView, EventBus, AnalyticsTracker, IdentityManager,
 * ProfileLoadContract, LoginConfig and TokenEvents by calling
 * ProfileModule.provideProfileStateMachine. Construction only stores the module and the seven
 * providers. provide() is where they are read, and get() is a plain forward to it. The module's
 * result is checked for null, so consumers of this factory never receive a null state machine.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileStateMachine;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies a ProfileStateMachine from ProfileModule.provideProfileStateMachine, which takes seven
 * dependencies. Each get() calls the module again and re-queries all providers.
 */
public final class ProfilePresenterFactory implements Factory<ProfileStateMachine> {
  /**
   * Set once to true in the static block, so the null guards in the constructor never fire and a
   * null provider shows up only when provide() dereferences it.
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  /**
   * Every provider field is final and read only in provide(), so the factory itself carries no
   * mutable state.
   */
  private final Provider<ProfileView> profileViewProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<ProfileLoadContract> profileLoadContractProvider;

  private final Provider<LoginConfig> loginConfigProvider;

  private final Provider<TokenEvents> tokenEventsProvider;

  static {
    assertionsOff = true;
  }

  /**
   * The parameter order here matches create() and the argument order in provide(); a new
   * dependency has to be added in the same position in all three places.
   */
  public ProfilePresenterFactory(
      ProfileModule module,
      Provider<ProfileView> profileViewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<ProfileLoadContract> profileLoadContractProvider,
      Provider<LoginConfig> loginConfigProvider,
      Provider<TokenEvents> tokenEventsProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && profileViewProvider == null) {
      throw new AssertionError();
    }
    this.profileViewProvider = profileViewProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && analyticsTrackerProvider == null) {
      throw new AssertionError();
    }
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    if (!assertionsOff && identityManagerProvider == null) {
      throw new AssertionError();
    }
    this.identityManagerProvider = identityManagerProvider;
    if (!assertionsOff && profileLoadContractProvider == null) {
      throw new AssertionError();
    }
    this.profileLoadContractProvider = profileLoadContractProvider;
    if (!assertionsOff && loginConfigProvider == null) {
      throw new AssertionError();
    }
    this.loginConfigProvider = loginConfigProvider;
    if (!assertionsOff && tokenEventsProvider == null) {
      throw new AssertionError();
    }
    this.tokenEventsProvider = tokenEventsProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor, returned as the Factory
   * interface.
   */
  public static Factory<ProfileStateMachine> create(
      ProfileModule module,
      Provider<ProfileView> profileViewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<ProfileLoadContract> profileLoadContractProvider,
      Provider<LoginConfig> loginConfigProvider,
      Provider<TokenEvents> tokenEventsProvider) {
    return new ProfilePresenterFactory(module, profileViewProvider, eventBusProvider, analyticsTrackerProvider, identityManagerProvider, profileLoadContractProvider, loginConfigProvider, tokenEventsProvider);
  }

  @Override
  public ProfileStateMachine get() {
    return provide();
  }

  /**
   * Java evaluates the seven provider reads left to right, from profileViewProvider to
   * tokenEventsProvider, all before the module method runs, so an exception from any provider
   * stops the call before the module is reached. Nothing is cached, so two get() calls mean two
   * module calls and, depending on the module, two state machines. A null return throws
   * NullPointerException with the message below.
   */
  public ProfileStateMachine provide() {
    return Preconditions.checkNotNull(
        identityModule.provideProfileStateMachine(
            profileViewProvider.get(),
            eventBusProvider.get(),
            analyticsTrackerProvider.get(),
            identityManagerProvider.get(),
            profileLoadContractProvider.get(),
            loginConfigProvider.get(),
            tokenEventsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
