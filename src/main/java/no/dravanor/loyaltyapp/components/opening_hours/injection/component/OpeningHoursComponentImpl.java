/*
 * Implements the activity-level graph for the opening-hours screen by combining an ActivityModule
 * with an existing CoreComponent. Objects owned by the core component are reached through small
 * forwarding providers that call its getter on each get and reject null. Activity objects are
 * built by the module's factories and cached with DoubleCheck, once per component. inject fills an
 * activity's fields through a members injector built from the navigator, error view, adapter and
 * Config providers, while getMallPresenter returns the single cached presenter. Both builder
 * settings are required before build.
 */
package no.dravanor.loyaltyapp.components.opening_hours.injection.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.opening_hours.factories.ErrorViewFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.MallDataSourceFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.MallPresenterFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.MallScreenFactory;
import no.dravanor.loyaltyapp.components.opening_hours.factories.NavigatorFactory;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallDataSource;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivityMembersInjector;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;

public final class OpeningHoursComponentImpl implements OpeningHoursComponent {
  private Provider<Config> configProvider;

  private Provider<NavigationHost> navigatorProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityContext> errorViewProvider;

  private Provider<OpeningHoursAdapter> mallScreenProvider;

  private MembersInjector<OpeningHoursActivity>
      activityMembersInjector;

  private Provider<OpeningHoursRepository> apiRepositoryProvider;

  private Provider<MallDataSource> mallDataSourceProvider;

  private Provider<OpeningHoursAnalytics> analyticsProvider;

  private Provider<MallPresenter> mallPresenterProvider;

  private OpeningHoursComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Nothing is cached here: every get calls coreComponent.getConfig again, so any caching rests
    // on the core component. A null there raises NullPointerException with the component-method
    // message.
    this.configProvider =
        new Factory<Config>() {
          // The core component is copied into the anonymous class's own field when the provider is
          // created, so a later setCoreComponent on the builder does not affect it.
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public Config get() {
            return Preconditions.checkNotNull(
                coreComponent.getConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The navigator is created once per component from the module's activity; configProvider is
    // assigned first because the factory keeps the reference it receives.
    this.navigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, configProvider));

    this.contextProvider =
        new Factory<Context>() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                coreComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.errorViewProvider =
        DoubleCheck.provider(ErrorViewFactory.create(builder.activityModule, contextProvider));

    this.mallScreenProvider = DoubleCheck.provider(MallScreenFactory.create(builder.activityModule));

    // The members injector keeps these four providers, so all four must be assigned above it.
    // Whatever it draws from the navigator, error view and adapter providers comes from this
    // component's caches, so two injections through one component share those objects.
    this.activityMembersInjector =
        OpeningHoursActivityMembersInjector.create(
            navigatorProvider, errorViewProvider, mallScreenProvider, configProvider);

    this.apiRepositoryProvider =
        new Factory<OpeningHoursRepository>() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public OpeningHoursRepository get() {
            return Preconditions.checkNotNull(
                coreComponent.getApiRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The data source is cached, so the presenter and any other user within this component share
    // one instance; its Context and Config come through the forwarding providers.
    this.mallDataSourceProvider =
        DoubleCheck.provider(
            MallDataSourceFactory.create(builder.activityModule, contextProvider, configProvider));

    this.analyticsProvider =
        new Factory<OpeningHoursAnalytics>() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public OpeningHoursAnalytics get() {
            return Preconditions.checkNotNull(
                coreComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wired last because it takes three providers from above; the first get builds the data source
    // if needed and pulls the repository and analytics from the core component.
    this.mallPresenterProvider =
        DoubleCheck.provider(
            MallPresenterFactory.create(
                builder.activityModule,
                apiRepositoryProvider,
                mallDataSourceProvider,
                analyticsProvider));
  }

  @Override
  public MallPresenter getMallPresenter() {
    return mallPresenterProvider.get();
  }

  @Override
  public void inject(OpeningHoursActivity activity) {
    // Fields are filled from the providers wired in initialize; the presenter is not among those
    // given to the injector and is reached only through getMallPresenter.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CoreComponent coreComponent;

    private Builder() {}

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setCoreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Both settings are checked here, module first, because initialize reads them straight from
     * the builder, and a missing one would leave null inside every provider that uses it.
     */
    public OpeningHoursComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new OpeningHoursComponentImpl(this);
    }
  }
}
