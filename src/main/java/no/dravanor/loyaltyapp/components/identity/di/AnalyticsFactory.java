/*
 * Hands Dagger an AnalyticsTracker built by IdentityCoreModule from the current LoginConfig. get()
 * delegates to provideAnalytics, which resolves the environment provider and calls the module
 * again on every call, so nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  private final IdentityCoreModule module;

  private final Provider<LoginConfig> environment;

  public AnalyticsFactory(IdentityCoreModule module, Provider<LoginConfig> environment) {
    // These asserts are checked only when assertions are enabled; otherwise a null is stored and
    // fails later, inside provideAnalytics.
    assert module != null;
    this.module = module;
    assert environment != null;
    this.environment = environment;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics();
  }

  public static Factory<AnalyticsTracker> create(
      IdentityCoreModule module, Provider<LoginConfig> environment) {
    return new AnalyticsFactory(module, environment);
  }

  public AnalyticsTracker provideAnalytics() {
    AnalyticsTracker provided = module.getAnalytics(environment.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
