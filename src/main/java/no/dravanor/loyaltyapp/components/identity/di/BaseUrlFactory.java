/*
 * Supplies the identity base URL as a String, which IdentityCoreModule computes from the
 * LoginConfig that the provider returns at call time. get() and provideBaseUrl share one path and
 * repeat the module call on each request.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class BaseUrlFactory implements Factory<String> {
  private final IdentityCoreModule module;

  private final Provider<LoginConfig> environment;

  public BaseUrlFactory(IdentityCoreModule module, Provider<LoginConfig> environment) {
    assert module != null;
    this.module = module;
    assert environment != null;
    this.environment = environment;
  }

  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static Factory<String> create(IdentityCoreModule module, Provider<LoginConfig> environment) {
    return new BaseUrlFactory(module, environment);
  }

  public String provideBaseUrl() {
    String provided = module.buildIdentityUrl(environment.get());
    // A null URL is rejected here rather than passed on, so callers of get() never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
