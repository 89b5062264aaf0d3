/*
 * Implements CoreComponent by wiring providers for every application-level object once, at
 * construction, from a single AppModule. Each provider wraps its factory in DoubleCheck, which
 * builds the object on the first get and returns that same instance afterwards. As a result, all
 * users of one component share one Config, client, Gson, service, checker, repository and
 * analytics object. Dependencies flow from Config to OkHttpClient to OpeningHoursService, and from
 * Context to NetworkAvailabilityChecker, and both chains feed the repository. Instances come only
 * from the Builder, which must be given an AppModule.
 */
package no.dravanor.loyaltyapp.components.opening_hours.injection.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;
import no.dravanor.loyaltyapp.components.opening_hours.factories.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.AppModule;
import no.dravanor.loyaltyapp.components.opening_hours.factories.ConfigFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.ContextFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.GsonFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.NetworkClientFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.OpeningHoursRepositoryFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.OpeningHoursServiceFactory;

import okhttp3.OkHttpClient;

public final class CoreComponentImpl implements CoreComponent {
  private Provider<Context> contextProvider;

  private Provider<Config> configProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OpeningHoursService> openingHoursServiceProvider;

  private Provider<NetworkAvailabilityChecker> networkClientProvider;

  private Provider<OpeningHoursRepository> apiRepositoryProvider;

  private Provider<OpeningHoursAnalytics> analyticsProvider;

  private CoreComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields it is given at this moment, so a
   * provider must be assigned before any line that passes it on. For example, swapping the Config
   * and client lines would hand a null provider to the client factory.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.configProvider = DoubleCheck.provider(ConfigFactory.create(builder.appModule));

    this.httpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, configProvider));

    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));

    this.openingHoursServiceProvider =
        DoubleCheck.provider(
            OpeningHoursServiceFactory.create(
                builder.appModule, configProvider, httpClientProvider, gsonProvider));

    this.networkClientProvider =
        DoubleCheck.provider(NetworkClientFactory.create(builder.appModule, contextProvider));

    // Both providers passed here are cached, so the repository and any other user of this
    // component share one checker and one service.
    this.apiRepositoryProvider =
        DoubleCheck.provider(
            OpeningHoursRepositoryFactory.create(
                builder.appModule, networkClientProvider, openingHoursServiceProvider));

    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.appModule, configProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public Config getConfig() {
    return configProvider.get();
  }

  @Override
  public OpeningHoursRepository getApiRepository() {
    return apiRepositoryProvider.get();
  }

  @Override
  public OpeningHoursAnalytics getAnalytics() {
    return analyticsProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * build refuses to run without an AppModule and throws IllegalStateException naming the
     * module's class. Since setAppModule already rejects null with NullPointerException, this only
     * catches a builder on which setAppModule was never called.
     */
    public CoreComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new CoreComponentImpl(this);
    }
  }
}
