/*
 * Builds a ConsentsCheckStore for Dagger from four providers: LoginConfig, Android Context,
 * IdentityManager and ProfileView. get() runs provideConsents, which resolves each provider on
 * every call, passes the results to IdentityCoreModule.createConsentsCheckStore and then rejects a
 * null store. No instance is kept between calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileView;

public final class ConsentsFactory implements Factory<ConsentsCheckStore> {
  private final IdentityCoreModule module;

  private final Provider<LoginConfig> environment;

  private final Provider<Context> context;

  private final Provider<IdentityManager> identity;

  private final Provider<ProfileView> profile;

  public ConsentsFactory(
      IdentityCoreModule module,
      Provider<LoginConfig> environment,
      Provider<Context> context,
      Provider<IdentityManager> identity,
      Provider<ProfileView> profile) {
    // Each assert checks its argument only when the JVM runs with assertions on. With them off, a
    // null provider is accepted and surfaces as a NullPointerException the first time
    // provideConsents calls get() on it.
    assert module != null;
    this.module = module;
    assert environment != null;
    this.environment = environment;
    assert context != null;
    this.context = context;
    assert identity != null;
    this.identity = identity;
    assert profile != null;
    this.profile = profile;
  }

  @Override
  public ConsentsCheckStore get() {
    return provideConsents();
  }

  public static Factory<ConsentsCheckStore> create(
      IdentityCoreModule module,
      Provider<LoginConfig> environment,
      Provider<Context> context,
      Provider<IdentityManager> identity,
      Provider<ProfileView> profile) {
    return new ConsentsFactory(module, environment, context, identity, profile);
  }

  public ConsentsCheckStore provideConsents() {
    // Arguments are evaluated left to right, so environment is resolved before context, identity
    // and profile.
    ConsentsCheckStore provided =
        module.createConsentsCheckStore(environment.get(), context.get(), identity.get(), profile.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
