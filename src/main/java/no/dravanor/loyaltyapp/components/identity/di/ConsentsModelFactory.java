/*
 * Supplies a ConsentsRepository by taking one value from each of seven providers and passing them
 * to ConsentsProviders.provideConsentsRepository. The constructor, or the static create shortcut,
 * stores the module and the providers once, and they never change after that. Nothing is cached,
 * so every get() resolves all seven providers again and calls the module again. With
 * ConsentsProviders as shown, this builds a new repository each time. If the module returns null,
 * the caller gets a NullPointerException instead.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsRepository;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsModelFactory implements Factory<ConsentsRepository> {
  /**
   * The static block sets this to true. Each constructor null check tests it first, so the check
   * ends there and the argument is stored as given. A null provider only fails later, when get()
   * dereferences it.
   */
  private static final boolean assertionsOff;

  /**
   * Module whose provideConsentsRepository does the construction; this factory only gathers the
   * arguments.
   */
  private final ConsentsProviders module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProfileLoadContract> profileEditorProvider;

  private final Provider<IdentityManager> identityProvider;

  private final Provider<DynamicProfileView> serviceProvider;

  private final Provider<ProfileSaveContract> profileProvider;

  private final Provider<ConsentsCheckStore> consentsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Only assigns fields and calls no provider, so no dependency is created until get() runs.
   */
  public ConsentsModelFactory(
      ConsentsProviders module,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileLoadContract> profileEditorProvider,
      Provider<IdentityManager> identityProvider,
      Provider<DynamicProfileView> serviceProvider,
      Provider<ProfileSaveContract> profileProvider,
      Provider<ConsentsCheckStore> consentsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && profileEditorProvider == null) {
      throw new AssertionError();
    }
    this.profileEditorProvider = profileEditorProvider;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!assertionsOff && serviceProvider == null) {
      throw new AssertionError();
    }
    this.serviceProvider = serviceProvider;
    if (!assertionsOff && profileProvider == null) {
      throw new AssertionError();
    }
    this.profileProvider = profileProvider;
    if (!assertionsOff && consentsProvider == null) {
      throw new AssertionError();
    }
    this.consentsProvider = consentsProvider;
    if (!assertionsOff && analyticsProvider == null) {
      throw new AssertionError();
    }
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConsentsRepository get() {
    return provideConsentsRepository();
  }

  /**
   * Calls the constructor and nothing else; it adds no checks or caching.
   */
  public static Factory<ConsentsRepository> create(
      ConsentsProviders module,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileLoadContract> profileEditorProvider,
      Provider<IdentityManager> identityProvider,
      Provider<DynamicProfileView> serviceProvider,
      Provider<ProfileSaveContract> profileProvider,
      Provider<ConsentsCheckStore> consentsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ConsentsModelFactory(
        module,
        eventBusProvider,
        profileEditorProvider,
        identityProvider,
        serviceProvider,
        profileProvider,
        consentsProvider,
        analyticsProvider);
  }

  /**
   * Java evaluates arguments left to right, so the event bus is resolved first and the analytics
   * tracker last. If any provider throws, the later ones are not called and no repository is
   * built.
   */
  public ConsentsRepository provideConsentsRepository() {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(
        module.provideConsentsRepository(
            eventBusProvider.get(),
            profileEditorProvider.get(),
            identityProvider.get(),
            serviceProvider.get(),
            profileProvider.get(),
            consentsProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
