/*
 * Wires the profile screens' dependencies for one activity. A Builder collects an ActivityHolder
 * and a parent IdentityComponent, creates default NavigationModule, ProfileModule and
 * IdentityViewModule instances, and passes itself to the constructor. initialize then builds a
 * fixed graph of providers. Some come from module factory classes, and others forward to
 * IdentityComponent getters and reject a null result. The four inject methods hand an existing
 * activity or fragment to a members injector built from those providers. The four accessor methods
 * return a fresh get() from the matching provider on every call. Callers must go through
 * builder(), the setters and build() before any of this is usable.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.FieldNavigator;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.di.DialogFactory;
import no.dravanor.loyaltyapp.components.identity.di.DynamicProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileErrorHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.EventHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileIconResolverFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileModule;
import no.dravanor.loyaltyapp.components.identity.di.AuthCallbackFactory;
import no.dravanor.loyaltyapp.components.identity.di.FieldNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityViewModule;
import no.dravanor.loyaltyapp.components.identity.di.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.ProfileActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileRefresherFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfilePresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileScreenFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideDynamicProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.InterestsPresenterContractFactory;
import no.dravanor.loyaltyapp.components.identity.di.TokenFactory;
import no.dravanor.loyaltyapp.components.identity.di.UiFactory;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.helpers.ProfileInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.helpers.ProfileInterestsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCallback;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileStateMachine;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenterImpl;
import no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;

/**
 * Every field below is assigned exactly once, inside initialize, and nothing in this class
 * reassigns it afterwards; the public methods only read them.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Shared by more consumers than any other provider: the auth callback, navigator, UI context and
   * FormRenderer providers, the refresher, ProfileStateMachine and ProfileCallback providers, the
   * dynamic profile chain and the PersonalDetailsFragment injector all take it.
   */
  private Provider<LoginConfig> identityProvider;

  /**
   * Consumed only by the ProfileActivity injector.
   */
  private Provider<AuthCallback> identityStoreProvider;

  /**
   * Used only as an input to navigatorProvider.
   */
  private Provider<AppCompatActivity> appCompatProvider;

  private Provider<NavigationHost> navigatorProvider;

  /**
   * Feeds both profileFactoryProvider and identityFormBuilderProvider, so it must be assigned
   * before either of them.
   */
  private Provider<Activity> activityProvider;

  private Provider<ProfileFragmentManager> profileFactoryProvider;

  /**
   * Backed by the parent's getContext; read by uiProvider and profileViewModelProvider.
   */
  private Provider<Context> contextProvider;

  /**
   * Shared by all four members injectors, so every injected screen draws on the same
   * ActivityContext provider object.
   */
  private Provider<ActivityContext> uiProvider;

  private MembersInjector<ProfileActivity> profileActivityInjector;

  /**
   * Read only by the PersonalDetailsFragment injector.
   */
  private Provider<FieldNavigator> profileViewModelProvider;

  private Provider<FormRenderer> profileRepositoryProvider;

  private MembersInjector<PersonalDetailsFragment> profileInjector;

  /**
   * Backed by the parent's getSettingsStore; used by both interests injectors and by the dynamic
   * profile chain.
   */
  private Provider<DynamicProfileView> tokenProvider;

  private MembersInjector<InterestsFragment> profileSectionInjector;

  private MembersInjector<ProfileInterestsFragment> contactInjector;

  /**
   * Built from ProfileModule and identityProvider, then shared by profileFlowProvider,
   * profileScreenProvider and contactScreenProvider.
   */
  private Provider<ProfileView> profileServiceProvider;

  /**
   * Parent-backed and passed to four consumers: the ProfileStateMachine, ProfilePresenterImpl,
   * InterestsPresenterContract and InterestsPresenter providers.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Passed to the ProfileStateMachine and ProfilePresenterImpl providers only.
   */
  private Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Consumed only by profileFlowProvider.
   */
  private Provider<IdentityManager> sessionProvider;

  private Provider<ProfileLoadContract> profileDataProvider;

  private Provider<TokenEvents> profileMapperProvider;

  /**
   * Backs profilePresenter().
   */
  private Provider<ProfileStateMachine> profileFlowProvider;

  private Provider<ProfileSaveContract> profileViewProvider;

  private Provider<ProfileCallback> profileEditorProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ProfileFormBuilder> identityFormBuilderProvider;

  private Provider<IconResolver> iconResolverProvider;

  /**
   * Middle link of the dynamic profile chain, between the icon resolver and the settings store on
   * one side and profileAccessProvider on the other.
   */
  private Provider<ProfileFieldBuilder> dynamicProfileProvider;

  /**
   * Written fully qualified because the imported ProfileFormBuilder, held by
   * identityFormBuilderProvider, has the same simple name in another package.
   */
  private Provider<no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder> profileAccessProvider;

  private Provider<CommunityTermsView> profileDetailsProvider;

  /**
   * Backs profileManager() and is the widest node in the graph, taking the module and eight
   * providers.
   */
  private Provider<ProfilePresenterImpl> profileScreenProvider;

  private Provider<AttributesContract> profileRouterProvider;

  /**
   * Backs registrationManager().
   */
  private Provider<InterestsPresenterContract> registrationProvider;

  /**
   * Parent-backed, like the other anonymous Factory fields; together with contactPresenterProvider
   * it feeds only contactScreenProvider.
   */
  private Provider<InterestsRepository> contactProvider;

  private Provider<InterestsUpdater> contactPresenterProvider;

  /**
   * Backs profileRepository(), which returns the InterestsPresenter built here.
   */
  private Provider<InterestsPresenter> contactScreenProvider;

  /**
   * Each build() call runs this once and yields a separate instance with its own provider objects,
   * so two components share only the module and parent objects the Builder held.
   */
  private DaggerProfileComponent(Builder builder) {  
    // This is checked only when assertions are enabled. build() is the only caller and always
    // passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call gives a new, empty Builder; nothing is shared between builders unless the caller
   * passes the same objects to both.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * it is given, so a provider must be assigned before any later line that passes it on. Moving a
   * line above the one that fills its input would pass null instead of the provider.
   */
  private void initialize(final Builder builder) {  
    // Providers backed by the parent IdentityComponent hold that object from the builder and ask
    // it again on every get(). They keep nothing between calls.
    this.identityProvider = new Factory<LoginConfig>() {
      // The parent component is captured once, when this provider is created, so the Builder must
      // already hold it. build() guarantees this before the constructor runs.
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public LoginConfig get() {  
        // A null from the parent component becomes a NullPointerException carrying this message,
        // at the moment a value is first needed, not when the component is built. LoginConfig is
        // read through getSessionManager.
        return Preconditions.checkNotNull(
            component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // identityProvider is assigned first because many later providers and injectors take it as
    // input.
    this.identityStoreProvider = 
        AuthCallbackFactory.create(builder.activityHolder, identityProvider);

    // DialogFactory needs only the activity holder, whose presence build() has already checked.
    this.appCompatProvider = DialogFactory.create(builder.activityHolder);

    // Needs appCompatProvider and identityProvider, both assigned above.
    this.navigatorProvider = 
        ProvideNavigatorFactory.create(builder.navigationModule, appCompatProvider, identityProvider);

    // Assigned before profileFactoryProvider at the next step, which takes it.
    this.activityProvider = ActivityFactory.create(builder.activityHolder);

    this.profileFactoryProvider = 
        ProfileActivityFactory.create(builder.profileModule, activityProvider);

    // Same forwarding pattern as identityProvider: the parent's getContext is called on each
    // get(), and a null result throws there rather than during initialize.
    this.contextProvider = new Factory<Context>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(
            component.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must stay below contextProvider, assigned just above; moving it higher would hand UiFactory
    // a null field.
    this.uiProvider = UiFactory.create(builder.activityHolder, identityProvider, contextProvider);

    // All four providers given here must already be assigned. Otherwise ProfileActivity would
    // receive nothing for those members.
    this.profileActivityInjector =
        ProfileActivityMembersInjector.create(
            identityStoreProvider, navigatorProvider, profileFactoryProvider, uiProvider);

    // FieldNavigator comes from IdentityViewModule plus the parent Context provider.
    this.profileViewModelProvider = 
        FieldNavigatorFactory.create(builder.identityViewModule, contextProvider);

    // TokenFactory yields the FormRenderer held in profileRepositoryProvider, built from
    // IdentityViewModule and identityProvider.
    this.profileRepositoryProvider = 
        TokenFactory.create(builder.identityViewModule, identityProvider);

    // Takes uiProvider and identityProvider, which are shared with the ProfileActivity injector.
    this.profileInjector =
        PersonalDetailsFragmentMembersInjector.create(
            profileViewModelProvider, profileRepositoryProvider, uiProvider, identityProvider);

    // Must be assigned before the two interests injectors just below and before
    // dynamicProfileProvider, which all receive it.
    this.tokenProvider = new Factory<DynamicProfileView>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public DynamicProfileView get() {  
        return Preconditions.checkNotNull(
            component.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The interests fragment injectors take the same two providers in opposite argument order. The
    // order must match each create signature.
    this.profileSectionInjector =
        InterestsFragmentMembersInjector.create(uiProvider, tokenProvider);

    this.contactInjector =
        ProfileInterestsFragmentMembersInjector.create(tokenProvider, uiProvider);

    // Placed before profileFlowProvider, profileScreenProvider and contactScreenProvider, the
    // three providers that take it.
    this.profileServiceProvider = ProfileRefresherFactory.create(builder.profileModule, identityProvider);

    this.eventBusProvider = new Factory<EventBus>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public EventBus get() {  
        return Preconditions.checkNotNull(
            component.getEventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsProvider = new Factory<AnalyticsTracker>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public AnalyticsTracker get() {  
        return Preconditions.checkNotNull(
            component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Gives the IdentityManager from the parent's getIdentityManager; only ProfilePresenterFactory
    // uses it.
    this.sessionProvider = new Factory<IdentityManager>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public IdentityManager get() {  
        return Preconditions.checkNotNull(
            component.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Forwards to getProfileUpdater and feeds ProfilePresenterFactory only.
    this.profileDataProvider = new Factory<ProfileLoadContract>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public ProfileLoadContract get() {  
        return Preconditions.checkNotNull(
            component.getProfileUpdater(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Forwards to getProfilePresenter; its TokenEvents result is the last argument of
    // ProfilePresenterFactory.create.
    this.profileMapperProvider = new Factory<TokenEvents>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public TokenEvents get() {  
        return Preconditions.checkNotNull(
            component.getProfilePresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The argument order must follow ProfilePresenterFactory.create. Several arguments share
    // provider types, so a swap there might not be caught at compile time.
    this.profileFlowProvider = 
        ProfilePresenterFactory.create(
            builder.profileModule,
            profileServiceProvider,
            eventBusProvider,
            analyticsProvider,
            sessionProvider,
            profileDataProvider,
            identityProvider,
            profileMapperProvider);

    // Forwards to getProfileSaver and is the first provider ProfileScreenFactory receives.
    this.profileViewProvider = new Factory<ProfileSaveContract>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public ProfileSaveContract get() {  
        return Preconditions.checkNotNull(
            component.getProfileSaver(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // ProfileRepositoryFactory turns ProfileModule and identityProvider into the ProfileCallback
    // provider used by ProfileScreenFactory.
    this.profileEditorProvider = 
        ProfileRepositoryFactory.create(builder.profileModule, identityProvider);

    // Takes only the module, so its position is limited just by having to precede
    // profileScreenProvider.
    this.errorHandlerProvider = ProfileErrorHandlerFactory.create(builder.profileModule);

    // Reuses activityProvider from earlier; the imported ProfileFormBuilder it yields is one of
    // the two inputs to profileAccessProvider.
    this.identityFormBuilderProvider = IdentityActivityFactory.create(builder.profileModule, activityProvider);

    // Module-only, like errorHandlerProvider; it must precede dynamicProfileProvider.
    this.iconResolverProvider = ProfileIconResolverFactory.create(builder.profileModule);

    // iconResolverProvider and tokenProvider are assigned above. The result then feeds profileAccessProvider
    // below.
    this.dynamicProfileProvider = 
        ProvideDynamicProfileFactory.create(
            builder.profileModule, tokenProvider, iconResolverProvider, identityProvider);

    // Ends the dynamic profile chain: identityFormBuilderProvider and dynamicProfileProvider must
    // both already be set.
    this.profileAccessProvider = 
        DynamicProfileFactory.create(builder.profileModule, identityFormBuilderProvider, dynamicProfileProvider);

    // Forwards to getProfileCache; its CommunityTermsView is the last ProfileScreenFactory
    // argument.
    this.profileDetailsProvider = new Factory<CommunityTermsView>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public CommunityTermsView get() {  
        return Preconditions.checkNotNull(
            component.getProfileCache(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This pulls in profileAccessProvider, so it must come after the dynamic profile chain above.
    this.profileScreenProvider = 
        ProfileScreenFactory.create(
            builder.profileModule,
            profileViewProvider,
            profileEditorProvider,
            eventBusProvider,
            analyticsProvider,
            errorHandlerProvider,
            profileAccessProvider,
            profileServiceProvider,
            profileDetailsProvider);

    // Assigned right before its only consumer, registrationProvider.
    this.profileRouterProvider = new Factory<AttributesContract>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public AttributesContract get() {  
        return Preconditions.checkNotNull(
            component.getProfileLoader(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Uses the parent's getProfileLoader through profileRouterProvider together with the shared
    // event bus.
    this.registrationProvider = 
        InterestsPresenterContractFactory.create(
            builder.profileModule, profileRouterProvider, eventBusProvider);

    // Forwards to getConsentsStore, giving the InterestsRepository input of EventHandlerFactory.
    this.contactProvider = new Factory<InterestsRepository>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public InterestsRepository get() {  
        return Preconditions.checkNotNull(
            component.getConsentsStore(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Forwards to getConsentsRepository, giving the InterestsUpdater input of EventHandlerFactory.
    this.contactPresenterProvider = new Factory<InterestsUpdater>() {
      private final IdentityComponent component = builder.identityComponent;

      @Override
      public InterestsUpdater get() {  
        return Preconditions.checkNotNull(
            component.getConsentsRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The last provider; it depends on the consents providers just above and on
    // profileServiceProvider.
    this.contactScreenProvider = 
        EventHandlerFactory.create(
            builder.profileModule,
            contactProvider,
            contactPresenterProvider,
            eventBusProvider,
            profileServiceProvider);
  }

  /**
   * Each inject method only fills the members of an instance the caller already created. It never
   * creates the fragment or activity.
   */
  @Override
  public void inject(ProfileInterestsFragment fragment) {  
    // Fills the fragment through contactInjector, whose inputs are tokenProvider and uiProvider.
    contactInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileActivity activity) {  
    // Uses the injector built from the auth callback, navigator, fragment manager and UI context
    // providers.
    profileActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(InterestsFragment interestsFragment) {  
    // Same two inputs as the ProfileInterestsFragment injector, in the order
    // InterestsFragmentMembersInjector.create takes them.
    profileSectionInjector.injectMembers(interestsFragment);
  }

  @Override
  public void inject(PersonalDetailsFragment section) {  
    // Goes through profileInjector, wired from the field navigator, FormRenderer, UI context and
    // LoginConfig providers.
    profileInjector.injectMembers(section);
  }

  /**
   * Returns whatever profileFlowProvider yields on this call. No caching is done in this class.
   */
  @Override
  public ProfileStateMachine profilePresenter() {  
    // The provider behind this was built by ProfilePresenterFactory from ProfileModule and seven
    // providers, three of them forwarding to the parent.
    return profileFlowProvider.get();
  }

  /**
   * Each call goes back to profileScreenProvider. Holding the result is up to the caller.
   */
  @Override
  public ProfilePresenterImpl profileManager() {  
    // The provider behind this includes the whole dynamic profile chain through
    // profileAccessProvider, along with the save, callback and error handler providers.
    return profileScreenProvider.get();
  }

  @Override
  public InterestsPresenterContract registrationManager() {  
    // Returns what the InterestsPresenterContractFactory provider yields from ProfileModule, the
    // parent's profile loader and the event bus.
    return registrationProvider.get();
  }

  @Override
  public InterestsPresenter profileRepository() {  
    // Served by the EventHandlerFactory provider, the last one initialize assigns.
    return contactScreenProvider.get();
  }

  /**
   * Only builder() can create one, because the constructor is private; module fields without
   * setters are filled only inside build().
   */
  public static final class Builder {
    private ActivityHolder activityHolder;

    private NavigationModule navigationModule;

    private ProfileModule profileModule;

    private IdentityViewModule identityViewModule;

    private IdentityComponent identityComponent;

    private Builder() {  
    }

    /**
     * Rejects null right away with a NullPointerException, so a missing dependency surfaces at the
     * setter, not in build.
     */
    public Builder identityComponent(IdentityComponent identityComponent) {  
      this.identityComponent = Preconditions.checkNotNull(identityComponent);
      // Returns the same Builder so calls can chain; a second call replaces the earlier value.
      return this;
    }

    /**
     * Like the setter above, null is rejected here. Leaving this unset is caught later in build.
     */
    public Builder activityHolder(ActivityHolder activityHolder) {  
      this.activityHolder = Preconditions.checkNotNull(activityHolder);
      return this;
    }

    /**
     * Only the ActivityHolder and the IdentityComponent dependencies must be set; the other three
     * modules fall back to fresh default instances. Calling build twice reuses the same module and
     * dependency objects, so both components share them.
     */
    public ProfileComponent build() {  
      // A missing required part fails here with IllegalStateException rather than later inside a
      // provider.
      if (activityHolder == null) {  
        // getCanonicalName puts the fully qualified class name into the message, showing which
        // setter was skipped.
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      }
      // navigationModule, profileModule and identityViewModule have no setters, so they are always the
      // default-constructed instances created here.
      if (navigationModule == null) {  
        this.navigationModule = new NavigationModule();
      }
      if (profileModule == null) {  
        this.profileModule = new ProfileModule();
      }
      if (identityViewModule == null) {  
        this.identityViewModule = new IdentityViewModule();
      }
      // This check runs after the defaults are filled in, so a missing IdentityComponent still
      // leaves those defaults on this Builder.
      if (identityComponent == null) {  
        throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads this Builder's fields once during initialize, so setter calls made
      // on the Builder afterwards do not change the returned component.
      return new DaggerProfileComponent(this);
    }
  }
}
