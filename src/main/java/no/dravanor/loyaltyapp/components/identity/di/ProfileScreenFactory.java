/*
 * Feeds a save contract, a ProfileCallback, the EventBus, an AnalyticsTracker, an ErrorHandler, a
 * dynamic_profile ProfileFormBuilder, the ProfileView and a CommunityTermsView into
 * ProfileModule.provideProfilePresenter. The constructor and create() just store the module and
 * the providers. provide() reads them and calls the module, and get() returns its result. A null
 * presenter is turned into a NullPointerException before it reaches the caller.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCallback;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenterImpl;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies a ProfilePresenterImpl from ProfileModule.provideProfilePresenter, which needs eight
 * dependencies. Nothing is cached here, so each get() constructs a new presenter and asks every
 * provider again.
 */
public final class ProfileScreenFactory implements Factory<ProfilePresenterImpl> {
  /**
   * Fixed at true in the static initializer, so none of the constructor's null guards throw; a
   * null module or provider is kept and fails later, inside provide().
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  private final Provider<ProfileSaveContract> profileSaveContractProvider;

  /**
   * The same ProfileCallback type that ProfileRepositoryFactory supplies.
   */
  private final Provider<ProfileCallback> profileCallbackProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * This is the dynamic_profile ProfileFormBuilder, the type DynamicProfileFactory returns, not
   * the identity-package class with the same simple name.
   */
  private final Provider<ProfileFormBuilder> profileFormBuilderProvider;

  private final Provider<ProfileView> profileViewProvider;

  private final Provider<CommunityTermsView> communityTermsViewProvider;

  static {
    assertionsOff = true;
  }

  /**
   * The nine parameters are positional and repeated in create(); provide() passes the stored
   * providers to the module in this same order.
   */
  public ProfileScreenFactory(
      ProfileModule module,
      Provider<ProfileSaveContract> profileSaveContractProvider,
      Provider<ProfileCallback> profileCallbackProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileFormBuilder> profileFormBuilderProvider,
      Provider<ProfileView> profileViewProvider,
      Provider<CommunityTermsView> communityTermsViewProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && profileSaveContractProvider == null) {
      throw new AssertionError();
    }
    this.profileSaveContractProvider = profileSaveContractProvider;
    if (!assertionsOff && profileCallbackProvider == null) {
      throw new AssertionError();
    }
    this.profileCallbackProvider = profileCallbackProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && analyticsTrackerProvider == null) {
      throw new AssertionError();
    }
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    if (!assertionsOff && errorHandlerProvider == null) {
      throw new AssertionError();
    }
    this.errorHandlerProvider = errorHandlerProvider;
    if (!assertionsOff && profileFormBuilderProvider == null) {
      throw new AssertionError();
    }
    this.profileFormBuilderProvider = profileFormBuilderProvider;
    if (!assertionsOff && profileViewProvider == null) {
      throw new AssertionError();
    }
    this.profileViewProvider = profileViewProvider;
    if (!assertionsOff && communityTermsViewProvider == null) {
      throw new AssertionError();
    }
    this.communityTermsViewProvider = communityTermsViewProvider;
  }

  /**
   * Static counterpart of the constructor, returning the Factory interface type.
   */
  public static Factory<ProfilePresenterImpl> create(
      ProfileModule module,
      Provider<ProfileSaveContract> profileSaveContractProvider,
      Provider<ProfileCallback> profileCallbackProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileFormBuilder> profileFormBuilderProvider,
      Provider<ProfileView> profileViewProvider,
      Provider<CommunityTermsView> communityTermsViewProvider) {
    return new ProfileScreenFactory(
        module, profileSaveContractProvider, profileCallbackProvider, eventBusProvider, analyticsTrackerProvider, errorHandlerProvider, profileFormBuilderProvider, profileViewProvider, communityTermsViewProvider);
  }

  @Override
  public ProfilePresenterImpl get() {
    return provide();
  }

  /**
   * Arguments are evaluated left to right, so the providers are queried from
   * profileSaveContractProvider through communityTermsViewProvider before the module runs; if one
   * throws, the later providers and the module are not reached. Each call returns whatever the
   * module builds, with no reuse here, and a null result raises NullPointerException with the
   * message below.
   */
  public ProfilePresenterImpl provide() {
    return Preconditions.checkNotNull(
        identityModule.provideProfilePresenter(
            profileSaveContractProvider.get(),
            profileCallbackProvider.get(),
            eventBusProvider.get(),
            analyticsTrackerProvider.get(),
            errorHandlerProvider.get(),
            profileFormBuilderProvider.get(),
            profileViewProvider.get(),
            communityTermsViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
