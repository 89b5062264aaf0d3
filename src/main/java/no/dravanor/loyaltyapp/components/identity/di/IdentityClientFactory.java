/*
 * Wraps IdentityCoreModule.createIdentityRepository as a Dagger factory: get() resolves the
 * NetworkAvailabilityChecker, IdentityApi and LoginConfig providers and passes them to the module,
 * which builds a new IdentityClient from them.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

/**
 * Produces the IdentityClient type that several other factories here take as a Provider. This
 * class stores nothing, so each get() calls the module again.
 */
public final class IdentityClientFactory implements Factory<IdentityClient> {
  private final IdentityCoreModule module;

  /**
   * Supplies the NetworkAvailabilityChecker; environment below supplies the LoginConfig, despite
   * the names.
   */
  private final Provider<NetworkAvailabilityChecker> networking;

  private final Provider<IdentityApi> identityApi;

  private final Provider<LoginConfig> environment;

  /**
   * The asserts run only with assertions enabled on the JVM; otherwise null arguments are stored
   * and surface as a NullPointerException inside provideIdentityService.
   */
  public IdentityClientFactory(
      IdentityCoreModule module,
      Provider<NetworkAvailabilityChecker> networking,
      Provider<IdentityApi> identityApi,
      Provider<LoginConfig> environment) {
    assert module != null;
    this.module = module;
    assert networking != null;
    this.networking = networking;
    assert identityApi != null;
    this.identityApi = identityApi;
    assert environment != null;
    this.environment = environment;
  }

  @Override
  public IdentityClient get() {
    // Same result as calling provideIdentityService directly; get() adds nothing.
    return provideIdentityService();
  }

  /**
   * Static alternative to the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<IdentityClient> create(
      IdentityCoreModule module,
      Provider<NetworkAvailabilityChecker> networking,
      Provider<IdentityApi> identityApi,
      Provider<LoginConfig> environment) {
    return new IdentityClientFactory(module, networking, identityApi, environment);
  }

  public IdentityClient provideIdentityService() {
    // All three providers are resolved anew on every call. The previous client is not reused here.
    IdentityClient provided =
        module.createIdentityRepository(networking.get(), identityApi.get(), environment.get());
    // Rejecting null here means a misbehaving module fails at the point of provision, not at first
    // use of the client.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
