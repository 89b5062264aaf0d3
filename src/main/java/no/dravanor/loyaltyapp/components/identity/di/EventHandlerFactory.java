/*
 * Produces an InterestsPresenter by passing an InterestsRepository, an InterestsUpdater, an
 * EventBus and a ProfileView to ProfileModule.provideIdentityPresenter. The constructor and
 * create() only store the module and the providers. All the work happens in provide(), which get()
 * forwards to, and the result is checked for null before it leaves the factory.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies an InterestsPresenter built by ProfileModule.provideIdentityPresenter from four
 * providers. Every get() makes a fresh call to the module.
 */
public final class EventHandlerFactory implements Factory<InterestsPresenter> {
  /**
   * Set to true by the static initializer and never changed, so the constructor's null guards
   * never throw and arguments are stored as given.
   */
  private static final boolean assertionsOff;

  private final ProfileModule identityModule;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<InterestsUpdater> interestsUpdaterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProfileView> profileViewProvider;

  static {
    assertionsOff = true;
  }

  public EventHandlerFactory(
      ProfileModule module,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<InterestsUpdater> interestsUpdaterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileView> profileViewProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    identityModule = module;
    if (!assertionsOff && interestsRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    if (!assertionsOff && interestsUpdaterProvider == null) {
      throw new AssertionError();
    }
    this.interestsUpdaterProvider = interestsUpdaterProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && profileViewProvider == null) {
      throw new AssertionError();
    }
    this.profileViewProvider = profileViewProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface so callers
   * need not depend on this class.
   */
  public static Factory<InterestsPresenter> create(
      ProfileModule module,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<InterestsUpdater> interestsUpdaterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileView> profileViewProvider) {
    return new EventHandlerFactory(
        module, interestsRepositoryProvider, interestsUpdaterProvider, eventBusProvider, profileViewProvider);
  }

  @Override
  public InterestsPresenter get() {
    return provide();
  }

  /**
   * The four providers are queried in argument order, repository first and view last, before the
   * module is called; whether they return shared or new objects is up to each provider, not this
   * factory. A null presenter from the module becomes a NullPointerException carrying the message
   * below.
   */
  public InterestsPresenter provide() {
    return Preconditions.checkNotNull(
        identityModule.provideIdentityPresenter(
            interestsRepositoryProvider.get(),
            interestsUpdaterProvider.get(),
            eventBusProvider.get(),
            profileViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
