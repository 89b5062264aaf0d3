/*
 * Wires the tracker's object graph and serves getTracker and inject from it. initialize creates
 * one provider per binding from the module's factories, and each provider is chained to the
 * providers it depends on. Building the component constructs nothing. Each object is created on
 * its first get() and then reused for the life of this component, because every provider except
 * the members injector is wrapped in DoubleCheck. Instances come only through the Builder, which
 * refuses to build without a DmpModule.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpServiceInjector;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpEventsClient_Factory;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventCursorMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventCursorMapper_Factory;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.EventDatabaseHelper;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.ApiInterceptorFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.ContextFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.GsonFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.JsonConverter_Factory;

public final class DaggerDmpComponent implements DmpComponent {

  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient> configProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.api.CustomerTokenInterceptor> apiInterceptorProvider;
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService> dmpServiceProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpEventsClient> dmpApiProvider;
  private Provider<Context> contextProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.database.EventDatabaseHelper> superPropertiesProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.storage.JsonConverter> apiEventProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.database.EventCursorMapper> eventProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.database.EventStore> trackerDependencyProvider;
  private Provider<SharedPreferences> identityPreferencesProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore> identityProvider;
  private Provider<SharedPreferences> superPropertiesPreferencesProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore> storageProvider;
  private Provider clockProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo.DeviceInfoProperties> schedulerProvider;
  private Provider<no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker> trackerProvider;
  private MembersInjector<DmpService> dmpServiceInjector;

  /**
   * The assert runs only when assertions are enabled. build() has already rejected a missing
   * module.
   */
  private DaggerDmpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields passed to it at its create call,
   * so a provider must be assigned before any later factory that uses it. Moving the gsonProvider
   * step below dmpServiceProvider, for example, would hand null to DmpServiceFactory.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck makes each binding a lazy singleton within this component. The first get() runs
    // the wrapped factory under a lock, and every later call returns that same object. As a
    // result, the config, HTTP client and stores are shared by all their users.
    this.configProvider =
        dagger.internal.DoubleCheck.provider(no.dravanor.loyaltyapp.components.dmp.tracker.di.module.ConfigFactory.create(builder.module));

    this.apiInterceptorProvider =
        dagger.internal.DoubleCheck.provider(
            ApiInterceptorFactory.create(builder.module, configProvider));

    this.okHttpClientProvider =
        dagger.internal.DoubleCheck.provider(
            OkHttpClientFactory.create(builder.module, configProvider, apiInterceptorProvider));

    this.gsonProvider =
        dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.module));

    // On first use, this provider pulls in the config, the token interceptor, the OkHttp client
    // and Gson, following that dependency chain.
    this.dmpServiceProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpServiceFactory.create(builder.module, configProvider, okHttpClientProvider, gsonProvider));

    this.dmpApiProvider =
        dagger.internal.DoubleCheck.provider(DmpEventsClient_Factory.create(dmpServiceProvider));

    this.contextProvider =
        dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));

    // superPropertiesProvider yields the EventDatabaseHelper built from the context. The noOp
    // members injector means no fields are injected into it after construction.
    this.superPropertiesProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.database.EventDatabaseHelper_Factory.create(
                MembersInjectors.<EventDatabaseHelper>noOp(), contextProvider));

    this.apiEventProvider =
        dagger.internal.DoubleCheck.provider(JsonConverter_Factory.create(gsonProvider));

    this.eventProvider =
        dagger.internal.DoubleCheck.provider(
            EventCursorMapper_Factory.create(
                MembersInjectors.<EventCursorMapper>noOp(), apiEventProvider));

    // trackerDependencyProvider yields the EventStore built from that database helper and the
    // cursor mapper. The service injector and the tracker both receive this same instance.
    this.trackerDependencyProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.database.EventStore_Factory.create(superPropertiesProvider, eventProvider));

    // This is left unwrapped because it is a MembersInjector, not a binding. Each inject call
    // pulls the events client, event store and config from their memoized providers.
    this.dmpServiceInjector =
        DmpServiceInjector.create(dmpApiProvider, trackerDependencyProvider, configProvider);

    this.superPropertiesPreferencesProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.di.module.SuperPropertiesFactory.create(builder.module, contextProvider));

    // identityProvider yields the PropertiesStore backed by the super-properties preferences and
    // the JSON converter. storageProvider, below, yields the UidStore backed by the separate
    // identity preferences file.
    this.identityProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore_Factory.create(superPropertiesPreferencesProvider, apiEventProvider));

    this.identityPreferencesProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.di.module.IdentityPreferencesFactory.create(builder.module, contextProvider));

    this.storageProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore_Factory.create(identityPreferencesProvider));

    // clockProvider yields DeviceInfo built from the context, and schedulerProvider wraps it as
    // DeviceInfoProperties.
    this.clockProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo.DeviceInfo_Factory.create(contextProvider));

    this.schedulerProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.deviceinfo.DeviceInfoProperties_Factory.create(clockProvider));

    // The tracker needs the context, event store, properties store, uid store and device-info
    // properties. Its first get() builds those chains but not the network stack, which only inject
    // reaches.
    this.trackerProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker_Factory.create(
                contextProvider,
                trackerDependencyProvider,
                identityProvider,
                storageProvider,
                schedulerProvider));
  }

  @Override
  public DmpTracker getTracker() {
    // Every call on this component returns the same DmpTracker.
    return trackerProvider.get();
  }

  @Override
  public void inject(DmpService service) {
    // Calling this again on the same service sets its members again, to the same shared instances.
    dmpServiceInjector.injectMembers(service);
  }

  public static final class Builder {
    private no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule module;

    private Builder() {}

    public DmpComponent build() {
      // Fails with an IllegalStateException naming DmpModule when module(...) was never called, so
      // a component never exists without its module.
      if (module == null) {
        throw new IllegalStateException(
            no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDmpComponent(this);
    }

    public Builder module(no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule module) {
      // A null module is rejected at once with a NullPointerException, so the check in build()
      // only catches a module that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
