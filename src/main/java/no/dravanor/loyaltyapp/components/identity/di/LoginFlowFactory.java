/*
 * Turns IdentityCoreModule.createLoginFlow into a Factory for LoginFlow. The constructor or
 * create() captures the module plus one provider per dependency. Every get() goes through
 * provideLoginPresenter(), which pulls one value from each provider, passes them positionally to
 * the module and refuses a null result. Apart from the captured references, no state is kept
 * between calls. Caching or sharing of the result is therefore decided by the module and the
 * providers it wraps, not by this class.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import org.greenrobot.eventbus.EventBus;

/**
 * Assembles a LoginFlow from nine dependencies. Each field is identified by its declared type, and
 * the module receives the fields by position.
 */
public final class LoginFlowFactory implements Factory<LoginFlow> {
  private final IdentityCoreModule module;

  /**
   * Fields are declared in the same order as the constructor parameters and the createLoginFlow
   * arguments. Adding a dependency means inserting it at the same position in the field list, the
   * constructor, create() and provideLoginPresenter().
   */
  private final Provider<IdentityClient> api;

  private final Provider<IdentityManager> identity;

  private final Provider<EventBus> eventBus;

  private final Provider<SchemaTranslationsService> apiClient;

  private final Provider<TranslationProvider> store;

  private final Provider<DynamicProfileView> sessionManager;

  private final Provider<InterestsRepository> registry;

  private final Provider<IdentityListener> accountInfo;

  /**
   * Last of the providers and the last argument to createLoginFlow. environment.get() is the final
   * call before the module runs, so it is skipped if any earlier provider throws.
   */
  private final Provider<LoginConfig> environment;

  /**
   * Public, so it can be called directly. create() gives the same object typed as
   * Factory<LoginFlow>.
   */
  public LoginFlowFactory(
      IdentityCoreModule module,
      Provider<IdentityClient> api,
      Provider<IdentityManager> identity,
      Provider<EventBus> eventBus,
      Provider<SchemaTranslationsService> apiClient,
      Provider<TranslationProvider> store,
      Provider<DynamicProfileView> sessionManager,
      Provider<InterestsRepository> registry,
      Provider<IdentityListener> accountInfo,
      Provider<LoginConfig> environment) {
    // The asserts are active only with assertions enabled. Without them, a null provider fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
    assert identity != null;
    this.identity = identity;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert apiClient != null;
    this.apiClient = apiClient;
    assert store != null;
    this.store = store;
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert registry != null;
    this.registry = registry;
    assert accountInfo != null;
    this.accountInfo = accountInfo;
    assert environment != null;
    this.environment = environment;
  }

  /**
   * Every get() delegates straight to provideLoginPresenter(), so it also pulls every provider and
   * calls the module each time.
   */
  @Override
  public LoginFlow get() {
    return provideLoginPresenter();
  }

  public static Factory<LoginFlow> create(
      IdentityCoreModule module,
      Provider<IdentityClient> api,
      Provider<IdentityManager> identity,
      Provider<EventBus> eventBus,
      Provider<SchemaTranslationsService> apiClient,
      Provider<TranslationProvider> store,
      Provider<DynamicProfileView> sessionManager,
      Provider<InterestsRepository> registry,
      Provider<IdentityListener> accountInfo,
      Provider<LoginConfig> environment) {
    // The argument order mirrors the constructor. All nine parameter types differ, so a misordered
    // argument causes a compile error rather than a miswiring.
    return new LoginFlowFactory(
        module,
        api,
        identity,
        eventBus,
        apiClient,
        store,
        sessionManager,
        registry,
        accountInfo,
        environment);
  }

  public LoginFlow provideLoginPresenter() {
    // All nine providers are called on every get(), in the listed order, before createLoginFlow
    // runs. If one throws, the whole build is aborted. Providers whose get() creates objects will
    // create them again on each call.
    LoginFlow provided =
        module.createLoginFlow(
            api.get(),
            identity.get(),
            eventBus.get(),
            apiClient.get(),
            store.get(),
            sessionManager.get(),
            registry.get(),
            accountInfo.get(),
            environment.get());
    // A null LoginFlow is reported here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
