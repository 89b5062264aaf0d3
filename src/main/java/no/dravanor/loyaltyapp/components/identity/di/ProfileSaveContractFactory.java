/*
 * Adapts IdentityCoreModule.createProfileSaveContract into a Factory<ProfileSaveContract>. The
 * constructor or create() captures the module and six providers, and get() forwards to
 * provideProfile(). That method pulls one value from each provider, passes them to the module and
 * rejects a null result. The only shared state is the set of final references captured at
 * construction; nothing is written after the constructor returns.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a ProfileSaveContract via IdentityCoreModule.createProfileSaver from six providers,
 * including one of the DynamicProfileView type that IdentityServiceFactory supplies. Nothing is
 * cached, and every get() makes a new one.
 */
public final class ProfileSaveContractFactory implements Factory<ProfileSaveContract> {
  private static final boolean assertionsOff;

  /**
   * Receiver of createProfileSaveContract. Unlike the profile factories, which use ProfileModule,
   * this one calls into IdentityCoreModule.
   */
  private final IdentityCoreModule module;

  /**
   * Fields follow the constructor and module argument order. When adding a dependency, keep the
   * field, constructor, create() and provideProfile() in the same sequence.
   */
  private final Provider<IdentityClient> apiProvider;

  private final Provider<IdentityManager> identityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ErrorParser> dataProvider;

  private final Provider<DynamicProfileView> serviceProvider;

  private final Provider<Authenticator> coreProvider;

  static {
    // This is fixed to true, so none of the null checks below throws. A null provider is stored
    // and fails only when get() dereferences it.
    assertionsOff = true;
  }

  /**
   * Stores each argument as given. With assertionsOff true no argument is checked, so construction
   * itself cannot throw.
   */
  public ProfileSaveContractFactory(
      IdentityCoreModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> identityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ErrorParser> dataProvider,
      Provider<DynamicProfileView> serviceProvider,
      Provider<Authenticator> coreProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
    if (!assertionsOff && identityProvider == null) {
      throw new AssertionError();
    }
    this.identityProvider = identityProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
    if (!assertionsOff && serviceProvider == null) {
      throw new AssertionError();
    }
    this.serviceProvider = serviceProvider;
    if (!assertionsOff && coreProvider == null) {
      throw new AssertionError();
    }
    this.coreProvider = coreProvider;
  }

  /**
   * Delegates to provideProfile(), so each get() runs all six providers and the module again.
   */
  @Override
  public ProfileSaveContract get() {
    return provideProfile();
  }

  /**
   * Same as the constructor, but returns the Factory interface. All seven parameter types differ,
   * so a swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static Factory<ProfileSaveContract> create(
      IdentityCoreModule module,
      Provider<IdentityClient> apiProvider,
      Provider<IdentityManager> identityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ErrorParser> dataProvider,
      Provider<DynamicProfileView> serviceProvider,
      Provider<Authenticator> coreProvider) {
    return new ProfileSaveContractFactory(
        module,
        apiProvider,
        identityProvider,
        eventBusProvider,
        dataProvider,
        serviceProvider,
        coreProvider);
  }

  /**
   * The providers are called left to right in this order, matching the parameters of
   * createProfileSaver. If the module returns null, this throws NullPointerException with the
   * message below.
   */
  public ProfileSaveContract provideProfile() {
    // If any provider throws, the providers after it are not called and the module is never
    // invoked.
    return Preconditions.checkNotNull(
        module.createProfileSaveContract(
            apiProvider.get(),
            identityProvider.get(),
            eventBusProvider.get(),
            dataProvider.get(),
            serviceProvider.get(),
            coreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
