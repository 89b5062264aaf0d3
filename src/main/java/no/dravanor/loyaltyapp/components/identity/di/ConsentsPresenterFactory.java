/*
 * Supplies a ConsentsPresenter by resolving eight providers and passing their values to
 * ConsentsProviders.provideConsentsPresenter, which calls the presenter's constructor. The module
 * and providers are fixed at construction, either directly or through create. Each get() resolves
 * all eight again in argument order and calls the module again, so with ConsentsProviders as shown
 * every call yields a new presenter. If the module returns null, a NullPointerException is thrown
 * instead of returning it.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsPresenterFactory implements Factory<ConsentsPresenter> {
  /**
   * The static block fixes this at true. Every null check below tests it first and stops there, so
   * each argument is stored whether or not it is null.
   */
  private static final boolean assertionsOff;

  private final ConsentsProviders module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ProfileLoadContract> profileEditorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Provides the profile-package ProfileView; the module receives it as its parameter named
   * manager.
   */
  private final Provider<ProfileView> profileProvider;

  /**
   * The IdentityManager from here reaches the module as its parameter named dynamicProfileView.
   */
  private final Provider<IdentityManager> identityProvider;

  /**
   * The ProfileFormBuilder from here reaches the module as its parameter named save.
   */
  private final Provider<ProfileFormBuilder> dynamicProfileProvider;

  /**
   * The ProfileSaveContract from here reaches the module as its parameter named checkStore.
   */
  private final Provider<ProfileSaveContract> profileSaveContractProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Provider parameters follow the order of provideConsentsPresenter's parameters, so each field
   * lines up with one module argument. Nothing is resolved here.
   */
  public ConsentsPresenterFactory(
      ConsentsProviders module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileLoadContract> profileEditorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileView> profileProvider,
      Provider<IdentityManager> identityProvider,
      Provider<ProfileFormBuilder> dynamicProfileProvider,
      Provider<ProfileSaveContract> profileSaveContractProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && analyticsProvider == null) {
      throw new AssertionError();
    }
    this.analyticsProvider = analyticsProvider;
    if (!assertionsOff && profileEditorProvider == null) {
      throw new AssertionError();
    }
    this.profileEditorProvider = profileEditorProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && profileProvider == null) {
      throw new AssertionError();
    }
    this.profileProvider = profileProvider;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!assertionsOff && dynamicProfileProvider == null) {
      throw new AssertionError();
    }
    this.dynamicProfileProvider = dynamicProfileProvider;
    if (!assertionsOff && profileSaveContractProvider == null) {
      throw new AssertionError();
    }
    this.profileSaveContractProvider = profileSaveContractProvider;
    if (!assertionsOff && errorHandlerProvider == null) {
      throw new AssertionError();
    }
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ConsentsPresenter get() {
    return provideConsentsPresenter();
  }

  /**
   * Calls the constructor and nothing else; it adds no checks or caching.
   */
  public static Factory<ConsentsPresenter> create(
      ConsentsProviders module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileLoadContract> profileEditorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileView> profileProvider,
      Provider<IdentityManager> identityProvider,
      Provider<ProfileFormBuilder> dynamicProfileProvider,
      Provider<ProfileSaveContract> profileSaveContractProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ConsentsPresenterFactory(
        module,
        analyticsProvider,
        profileEditorProvider,
        eventBusProvider,
        profileProvider,
        identityProvider,
        dynamicProfileProvider,
        profileSaveContractProvider,
        errorHandlerProvider);
  }

  /**
   * Arguments are evaluated left to right, with analytics first and the error handler last. If a
   * provider throws, the rest are skipped and no presenter is made.
   */
  public ConsentsPresenter provideConsentsPresenter() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideConsentsPresenter(
            analyticsProvider.get(),
            profileEditorProvider.get(),
            eventBusProvider.get(),
            profileProvider.get(),
            identityProvider.get(),
            dynamicProfileProvider.get(),
            profileSaveContractProvider.get(),
            errorHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
