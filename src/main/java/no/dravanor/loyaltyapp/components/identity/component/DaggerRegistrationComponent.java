/*
 * Implements RegistrationComponent by building a graph of Provider and MembersInjector objects
 * once, when the component is constructed, and then answering each request with get() or
 * injectMembers() on them. The Builder collects an ActivityHolder and a parent IdentityComponent,
 * creates the two other modules itself, and passes itself to the private constructor, which runs
 * initialize(). Dependencies come from two sources: factory classes fed a module plus other
 * providers, and anonymous Factory adapters that forward to getters on the parent
 * IdentityComponent and reject null results. Providers are passed into later factories by value,
 * so initialize() must assign each one before any factory that consumes it.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationFieldBuilderFactory;
import no.dravanor.loyaltyapp.components.identity.di.DynamicProfileLoaderFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationErrorHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationFormBuilderFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationModule;
import no.dravanor.loyaltyapp.components.identity.di.IdentityStateFactory;
import no.dravanor.loyaltyapp.components.identity.di.FieldNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityViewModule;
import no.dravanor.loyaltyapp.components.identity.di.MsisdnModelFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationCallbackFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.SessionControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di.TokenFactory;
import no.dravanor.loyaltyapp.components.identity.di.UiFactory;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragmentMembersInjector;

public final class DaggerRegistrationComponent implements RegistrationComponent {
  /**
   * Created last in initialize() from the module, the interests repository, the interests updater
   * and the event bus; profileManager() reads it.
   */
  private Provider<no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter> memberCardProvider;

  /**
   * Comes from ActivityFactory and the ActivityHolder, and is passed to the profile manager and
   * form builder factories.
   */
  private Provider<Activity> activityProvider;

  /**
   * Fills a registration PersonalDetailsFragment from four providers: field navigator, form
   * renderer, phone number parser and activity context.
   */
  private MembersInjector<no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragment>
      registrationPresenterInjector;

  private Provider<no.dravanor.loyaltyapp.components.identity.FormRenderer> sessionProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder>
      dynamicProfileUseCaseProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract>
      registrationRepositoryProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager>
      profileRepositoryProvider;

  /**
   * Fills a RegistrationActivity from two providers: the profile fragment manager and the phone
   * number parser.
   */
  private MembersInjector<RegistrationActivity> registrationActivityInjector;

  private Provider<no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker>
      trackerProvider;

  private Provider<IconResolver> consentProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser>
      msisdnRepositoryProvider;

  /**
   * Built by UiFactory from the login config and the Context, and shared by three of the four
   * members injectors.
   */
  private Provider<no.dravanor.loyaltyapp.components.common.ui.ActivityContext> errorHandlerProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater>
      msisdnLoginProvider;

  private MembersInjector<RegistrationFragment> registrationDialogInjector;

  private Provider<no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView>
      profileViewModelProvider;

  private MembersInjector<no.dravanor.loyaltyapp.components.identity.helpers.RegistrationInterestsFragment>
      profileDialogInjector;

  private Provider<no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract>
      registrationStepProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder>
      dynamicProfileRepositoryProvider;

  /**
   * Forwards to the parent's getEventBus() and is passed to three factories: the personal details
   * presenter, the interests contract and the interests presenter.
   */
  private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  /**
   * Backs registrationPresenter(); its factory takes the module plus eleven providers.
   */
  private Provider<no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsPresenter>
      registrationViewModelProvider;

  private Provider<Context> contextProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.validation.DateValidator> profileFormProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.FieldNavigator> identityServiceProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback>
      registrationModelProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder>
      dynamicProfileProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository>
      profileUseCaseProvider;

  /**
   * Forwards to the parent's getSettingsStore(); two fragment injectors and the field builder
   * factory consume it.
   */
  private Provider<no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView> analyticsProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler>
      errorMapperProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener>
      registrationFormProvider;

  /**
   * Forwards to the parent's getSessionManager(); seven factories in initialize() take it, so it
   * is created early.
   */
  private Provider<LoginConfig> identityConfigProvider;

  private DaggerRegistrationComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled; build() always passes the builder
    // itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a separate, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires the module factories and the parent component's dependencies into providers.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the profile manager and form builder factories read this field when
    // they are created.
    this.activityProvider = ActivityFactory.create(builder.loginModule);
    this.profileRepositoryProvider =
        ProfileManagerFactory.create(builder.registrationModule, activityProvider);
    // The adapter copies builder.appComponent into its own field when created, so later changes to
    // the Builder do not reach it. Every get() calls getSessionManager() again and throws
    // NullPointerException with the given message if the parent returns null.
    this.identityConfigProvider =
        new Factory<LoginConfig>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public LoginConfig get() {
            return Preconditions.checkNotNull(
                this.component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Reads identityConfigProvider, which must already be assigned; if the two assignments swapped
    // places, the factory would receive null.
    this.msisdnRepositoryProvider =
        MsisdnModelFactory.create(builder.registrationModule, identityConfigProvider);
    // Both providers it takes are assigned above, as every members injector's inputs must be.
    this.registrationActivityInjector =
        RegistrationActivityMembersInjector.create(
            profileRepositoryProvider, msisdnRepositoryProvider);
    // Works like the login config adapter above: get() forwards to getContext() on each call and
    // rejects null.
    this.contextProvider =
        new Factory<Context>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                this.component.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The field navigator needs only the view module and the Context.
    this.identityServiceProvider =
        FieldNavigatorFactory.create(builder.dynamicProfileModule, contextProvider);
    this.sessionProvider =
        TokenFactory.create(builder.dynamicProfileModule, identityConfigProvider);
    // UiFactory takes both parent adapters, so the login config and Context adapters must already
    // exist.
    this.errorHandlerProvider =
        UiFactory.create(builder.loginModule, identityConfigProvider, contextProvider);
    // All four providers are assigned above this point, and they are passed in the order the
    // injector's create() declares.
    this.registrationPresenterInjector =
        PersonalDetailsFragmentMembersInjector.create(
            identityServiceProvider, sessionProvider, msisdnRepositoryProvider, errorHandlerProvider);
    this.analyticsProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView get() {
            return Preconditions.checkNotNull(
                this.component.getSettingsStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The registration fragment injector and the interests fragment injector receive the same two
    // providers, the activity context and the dynamic profile view.
    this.registrationDialogInjector =
        RegistrationFragmentMembersInjector.create(errorHandlerProvider, analyticsProvider);
    this.profileDialogInjector =
        InterestsFragmentMembersInjector.create(errorHandlerProvider, analyticsProvider);
    // The five parent adapters created from here down feed the personal details presenter further
    // below.
    this.registrationFormProvider =
        new Factory<
            no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener get() {
            return Preconditions.checkNotNull(
                this.component.getRegistrationPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.registrationStepProvider =
        new Factory<
            no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract get() {
            return Preconditions.checkNotNull(
                this.component.getRegistrationTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.registrationModelProvider =
        RegistrationCallbackFactory.create(builder.registrationModule, identityConfigProvider);
    this.eventBusProvider =
        new Factory<org.greenrobot.eventbus.EventBus>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public org.greenrobot.eventbus.EventBus get() {
            return Preconditions.checkNotNull(
                this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.trackerProvider =
        new Factory<no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker get() {
            return Preconditions.checkNotNull(
                this.component.getAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This factory and IdentityStateFactory take only the module and no other provider, so they
    // have no ordering constraint of their own.
    this.errorMapperProvider = RegistrationErrorHandlerFactory.create(builder.registrationModule);
    // Takes the Activity provider and the login config, both assigned near the top of
    // initialize().
    this.dynamicProfileProvider =
        RegistrationFormBuilderFactory.create(builder.registrationModule, activityProvider, identityConfigProvider);
    this.consentProvider = IdentityStateFactory.create(builder.registrationModule);
    // Needs the dynamic profile view, the icon resolver made on the line above, and the login
    // config.
    this.dynamicProfileRepositoryProvider =
        RegistrationFieldBuilderFactory.create(
            builder.registrationModule, analyticsProvider, consentProvider, identityConfigProvider);
    // Combines the two builders created on the previous lines, so it must follow both of them.
    this.dynamicProfileUseCaseProvider =
        DynamicProfileLoaderFactory.create(
            builder.registrationModule, dynamicProfileProvider, dynamicProfileRepositoryProvider);
    this.profileUseCaseProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository get() {
            return Preconditions.checkNotNull(
                this.component.getConsentsStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.profileFormProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.validation.DateValidator>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.validation.DateValidator get() {
            return Preconditions.checkNotNull(
                this.component.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.profileViewModelProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView get() {
            return Preconditions.checkNotNull(
                this.component.getProfileCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every one of the eleven providers listed is assigned above; moving this call higher would
    // hand the factory null for any provider not yet built.
    this.registrationViewModelProvider =
        RegistrationManagerFactory.create(
            builder.registrationModule,
            registrationFormProvider,
            registrationStepProvider,
            registrationModelProvider,
            eventBusProvider,
            trackerProvider,
            errorMapperProvider,
            dynamicProfileUseCaseProvider,
            profileUseCaseProvider,
            profileFormProvider,
            profileViewModelProvider,
            identityConfigProvider);
    // Needs only the module and the event bus.
    this.registrationRepositoryProvider =
        RegistrationControllerFactory.create(builder.registrationModule, eventBusProvider);
    this.msisdnLoginProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater>() {
          private final IdentityComponent component = builder.appComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater get() {
            return Preconditions.checkNotNull(
                this.component.getConsentsRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The final step; it needs the interests repository adapter from further up and the interests
    // updater adapter created just before it.
    this.memberCardProvider =
        SessionControllerFactory.create(
            builder.registrationModule,
            profileUseCaseProvider,
            msisdnLoginProvider,
            eventBusProvider);
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter profileManager() {
    // Asks the provider again on every call; whether the same presenter comes back depends on
    // SessionControllerFactory.
    return memberCardProvider.get();
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsPresenter registrationPresenter() {
    // Same pattern: each call goes to the provider built by RegistrationManagerFactory.
    return registrationViewModelProvider.get();
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract registrationRepository() {
    return registrationRepositoryProvider.get();
  }

  @Override
  public void inject(RegistrationActivity activity) {
    // Each inject overload hands its argument straight to the matching members injector built in
    // initialize().
    registrationActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragment fragment) {
    registrationPresenterInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegistrationFragment fragment) {
    registrationDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(
      no.dravanor.loyaltyapp.components.identity.helpers.RegistrationInterestsFragment fragment) {
    profileDialogInjector.injectMembers(fragment);
  }

  /**
   * Collects the component's inputs; only two of the four have setters.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if it was never set.
     */
    private ActivityHolder loginModule;

    /**
     * No setter exists, so build() always fills this with a new RegistrationModule.
     */
    private RegistrationModule registrationModule;

    /**
     * No setter exists either, so build() always creates a new IdentityViewModule here.
     */
    private IdentityViewModule dynamicProfileModule;

    /**
     * Required, like the ActivityHolder; every parent adapter in initialize() reads it.
     */
    private IdentityComponent appComponent;

    private Builder() {}

    public Builder activityHolder(ActivityHolder loginModule) {
      // checkNotNull throws NullPointerException right away if given null, so a null argument
      // fails here instead of in build().
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder identityComponent(IdentityComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in this order, so a builder with neither required input set fails on the
     * ActivityHolder message, never on the IdentityComponent one.
     */
    public RegistrationComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      }
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      if (dynamicProfileModule == null) {
        this.dynamicProfileModule = new IdentityViewModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
      }
      // Only reached once both required inputs are set and both modules exist.
      return new DaggerRegistrationComponent(this);
    }
  }
}
