/*
 * Builds the object graph for the consents screens: shared objects come from a parent
 * IdentityComponent, and activity-bound objects come from an ActivityHolder module. Builder.build
 * checks the two required inputs and fills in default modules, and the constructor then runs
 * initialize, which wires every Provider and MembersInjector once. Later calls either return an
 * object from one of these providers, the presenter or the repository, or hand an activity or
 * fragment to an injector that sets its fields.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsView;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsRepository;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsModelFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsProviders;
import no.dravanor.loyaltyapp.components.identity.di.DialogFactory;
import no.dravanor.loyaltyapp.components.identity.di.DynamicProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileErrorHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileIconResolverFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileModule;
import no.dravanor.loyaltyapp.components.identity.di.AuthCallbackFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityViewModule;
import no.dravanor.loyaltyapp.components.identity.di.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.ProfileRefresherFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideDynamicProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.TokenFactory;

/**
 * All state lives in the Provider and MembersInjector fields below; they are assigned only in
 * initialize and never reassigned afterwards.
 */
public final class DaggerIdentityComponent implements ConsentsComponent {
    private Provider < LoginConfig > identityService;
    private Provider < AuthCallback > identityCore;
    private Provider < android.support.v7.app.AppCompatActivity > appCompatActivity;
    private Provider < NavigationHost > navigator;
    private Provider < FormRenderer > consentsState;
    private Provider < ConsentsPresenter > consentsViewModel;
    private Provider < ErrorHandler > errorHandler;
    private Provider < ProfileSaveContract > profileService;
    private Provider < no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder > dynamicProfileService;
    private Provider < ProfileFieldBuilder > dynamicProfilePresenter;
    private Provider < IconResolver > dynamicProfileRepository;
    private Provider < DynamicProfileView > errorMapper;
    private Provider < ProfileFormBuilder > profileProvider;
    private Provider < Activity > activity;
    private Provider < IdentityManager > identityConfig;
    private Provider < ProfileView > profilePresenter;
    private Provider < ProfileLoadContract > profileRepository;
    private Provider < AnalyticsTracker > analyticsTracker;
    private Provider < ConsentsCheckStore > consentsService;
    private Provider < org.greenrobot.eventbus.EventBus > eventBus;
    private Provider < ConsentsRepository > consentsRepositoryProvider;
    private MembersInjector < ConsentsFragment > consentsComponentInjector;
    private MembersInjector < ConsentsFragment > consentsMembersInjector;
    private MembersInjector < ConsentsActivity > consentsActivityInjector;

    /**
     * Private, so the only way in is Builder.build, which has already checked the required inputs;
     * the assert fires only when Java assertions are enabled.
     */
    private DaggerIdentityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);

    }

    /**
     * Starts an empty Builder; callers must set identityComponent and activityHolder before
     * calling build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ConsentsPresenter getConsentsPresenter() {
        // Each call asks consentsViewModel again; whether that yields a new or a shared presenter
        // depends on ConsentsPresenterFactory.
        return consentsViewModel.get();
    }

    @Override
    public void injectConsentsAcceptanceActivity(ConsentsAcceptanceActivity instance) {
        // ConsentsAcceptanceActivity gets the no-op injector, so this call leaves the instance
        // unchanged.
        MembersInjectors.noOp().injectMembers(instance);
    }

    @Override
    public void injectConsentsActivity(ConsentsActivity consentsActivity) {
        // Sets the activity's fields from identityCore, navigator and consentsState, the three
        // providers given to ConsentsActivityMembersInjector.create.
        consentsActivityInjector.injectMembers(consentsActivity);
    }

    @Override
    public void injectConsentsFragment(ConsentsFragment consentsComponent) {
        // Fills the fragment's eventBus.
        consentsComponentInjector.injectMembers(consentsComponent);
    }

    @Override
    public void injectConsentsView(ConsentsView consentsView) {
        // A ConsentsView has nothing to inject.
        MembersInjectors.noOp().injectMembers(consentsView);
    }

    @Override
    public ConsentsRepository getConsentsRepository() {
        // Repository provider wired at the end of initialize; see the ConsentsModelFactory call
        // there for its inputs.
        return consentsRepositoryProvider.get();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() calls the parent's getSessionManager anew, and nothing here caches the
        // result. A null from the parent becomes a NullPointerException with the message below
        // instead of a null passed downstream.
        this.identityService = new Factory<LoginConfig>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public LoginConfig get() {
                return Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must follow the identityService assignment: create receives the field's current value,
        // so moving this line higher would hand it null.
        this.identityCore = AuthCallbackFactory.create(builder.identityModuleField, identityService);

        // appCompatActivity, like identityCore and activity, is built from the ActivityHolder
        // module that build requires.
        this.appCompatActivity = DialogFactory.create(builder.identityModuleField);

        // navigator depends on both appCompatActivity and identityService, so both must already be
        // assigned.
        this.navigator = ProvideNavigatorFactory.create(builder.navigationModule, appCompatActivity, identityService);

        this.consentsState = TokenFactory.create(builder.viewModule, identityService);

        // Needs identityCore, navigator and consentsState assigned first, for the same reason.
        this.consentsActivityInjector = ConsentsActivityMembersInjector.create(identityCore, navigator, consentsState);

        // The parent's event bus feeds the fragment injectors and both the presenter and
        // repository factories, so it is set before all of them.
        this.eventBus = new Factory<org.greenrobot.eventbus.EventBus>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public org.greenrobot.eventbus.EventBus get() {
                return Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.consentsMembersInjector = ConsentsFragmentMembersInjector.create(eventBus);

        // This is the injector that injectConsentsFragment uses; it is created after eventBus so
        // it does not capture null.
        this.consentsComponentInjector = ConsentsFragmentMembersInjector.create(eventBus);

        this.analyticsTracker = new Factory<AnalyticsTracker>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // getProfileUpdater supplies a ProfileLoadContract shared by the presenter and repository
        // factories.
        this.profileRepository = new Factory<ProfileLoadContract>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public ProfileLoadContract get() {
                return Preconditions.checkNotNull(component.getProfileUpdater(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built from the ProfileModule that build defaults, plus identityService.
        this.profilePresenter = ProfileRefresherFactory.create(builder.identityModule, identityService);

        this.identityConfig = new Factory<IdentityManager>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public IdentityManager get() {
                return Preconditions.checkNotNull(component.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // activity must exist before profileProvider, which IdentityActivityFactory builds on top
        // of it.
        this.activity = ActivityFactory.create(builder.identityModuleField);

        this.profileProvider = IdentityActivityFactory.create(builder.identityModule, activity);

        // getSettingsStore supplies a DynamicProfileView used by both dynamicProfilePresenter and
        // the repository.
        this.errorMapper = new Factory<DynamicProfileView>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public DynamicProfileView get() {
                return Preconditions.checkNotNull(component.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dynamicProfileRepository = ProfileIconResolverFactory.create(builder.identityModule);

        // Needs errorMapper, dynamicProfileRepository and identityService, all assigned above.
        this.dynamicProfilePresenter = ProvideDynamicProfileFactory.create(builder.identityModule,
                errorMapper,
                dynamicProfileRepository, identityService);

        // Chains profileProvider and dynamicProfilePresenter into the form builder that the
        // presenter receives as dynamicProfileService.
        this.dynamicProfileService = DynamicProfileFactory.create(builder.identityModule, profileProvider, dynamicProfilePresenter);

        // getProfileSaver supplies the ProfileSaveContract shared by presenter and repository.
        this.profileService = new Factory<ProfileSaveContract>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public ProfileSaveContract get() {
                return Preconditions.checkNotNull(component.getProfileSaver(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.errorHandler = ProfileErrorHandlerFactory.create(builder.identityModule);

        // Takes eight providers assigned above; any provider still unassigned at this point would
        // be passed as null, so new dependencies belong above this call.
        this.consentsViewModel = ConsentsPresenterFactory.create(builder.consentsProviders,
                analyticsTracker,
                profileRepository,
                eventBus,
                profilePresenter,
                identityConfig,
                dynamicProfileService,
                profileService,
                errorHandler
        );

        // consentsService is used only by the repository factory, so it can be created after the
        // presenter.
        this.consentsService = new Factory<ConsentsCheckStore>() {
            private final IdentityComponent component = builder.identityComponent;

            @Override
            public ConsentsCheckStore get() {
                return Preconditions.checkNotNull(component.getConsentsManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Shares eventBus, profileRepository, identityConfig, errorMapper, profileService and
        // analyticsTracker with the presenter, and adds consentsService.
        this.consentsRepositoryProvider = ConsentsModelFactory.create(builder.consentsProviders,
                eventBus,
                profileRepository,
                identityConfig,
                errorMapper,
                profileService,
                consentsService,
                analyticsTracker);
    }

    /**
     * Collects the inputs for one component; only identityComponent and activityHolder have
     * setters, so the other four modules are always created by build.
     */
    public static final class Builder {
        private ActivityHolder identityModuleField;
        private NavigationModule navigationModule;
        private IdentityViewModule viewModule;
        private ProfileModule identityModule;
        private ConsentsProviders consentsProviders;
        /**
         * Parent component that every anonymous Factory in initialize reads from.
         */
        private IdentityComponent identityComponent;

        private Builder() {
        }

        /**
         * Example: a Builder with only identityComponent set fails the first check and throws
         * IllegalStateException with the message
         * "no.dravanor.loyaltyapp.components.identity.di.ActivityHolder must be set".
         */
        public ConsentsComponent build() {
            if (identityModuleField == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (navigationModule == null) {
                // Default modules are created with their no-argument constructors when unset,
                // which is always the case here.
                this.navigationModule = new NavigationModule();
            }
            if (viewModule == null) {
                this.viewModule = new IdentityViewModule();
            }
            if (identityModule == null) {
                this.identityModule = new ProfileModule();
            }
            if (consentsProviders == null) {
                this.consentsProviders = new ConsentsProviders();
            }
            // Checked after the defaults are filled, so a missing parent still throws even though
            // those modules were already created.
            if (identityComponent == null) {
                throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIdentityComponent(this);
        }

        public Builder identityComponent(IdentityComponent identityComponent) {
            // checkNotNull rejects a null argument right away with a NullPointerException, so a
            // null never reaches build's own check.
            this.identityComponent = Preconditions.checkNotNull(identityComponent);
            return this;
        }

        /**
         * Supplies the module that identityCore, appCompatActivity and activity are built from.
         */
        public Builder activityHolder(ActivityHolder identityModuleField) {
            this.identityModuleField = Preconditions.checkNotNull(identityModuleField);
            return this;
        }
    }
}
