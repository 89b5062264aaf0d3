/*
 * Builds and holds the object graph for the identity screens. IdentityComponentBuilder collects
 * the activity holder and parent component, build() fills in default modules and checks both
 * inputs, and the constructor runs initialize() once to assign every provider field. Dependencies
 * owned by the parent are reached through anonymous Factory bridges, and module factories receive
 * those bridges as inputs. The inject overloads hand a screen to its members injector, and the
 * presenter accessors call get() on the matching provider.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.RegistrationLauncher;
import no.dravanor.loyaltyapp.components.identity.VoidAction;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.di.DialogFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.di.IdentitySessionFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityFlowFactory;
import no.dravanor.loyaltyapp.components.identity.di.LayoutInflaterFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginInteractorFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkInteractorFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.MsisdnPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.MsisdnViewFactory;
import no.dravanor.loyaltyapp.components.identity.di.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.ProvideLoginFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideProfileSettingsFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideProfileLoaderFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideStatesFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideVerifyMsisdnFactory;
import no.dravanor.loyaltyapp.components.identity.di.RestartHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.di.UiFactory;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.KeyboardVisibilityListener;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetDialogFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetDialogFragment;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetPresenter;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.EventBusMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginErrorFactoryMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStepPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.EmailMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.MsisdnTokenPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.SmsCodeRequestPresenter;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

/**
 * Wires the identity screens (login, password reset, magic link, MSISDN verification) against a
 * parent IdentityComponent. All providers are built once in initialize(). Nothing in this class
 * caches the objects they return, so every get() or inject call resolves again through the
 * factories and the parent.
 */
public final class DaggerAuthenticationComponent implements AuthenticationComponent {

    /**
     * A compile-time constant rather than an assert, so turning on JVM assertions with -ea has no
     * effect on the constructor's null check.
     */
    private static final boolean assertionsOff = true;

    /**
     * Every provider and injector field is assigned only in initialize(), which the constructor
     * calls, so none is null once construction returns. The fields are not final, but nothing else
     * in the class writes them.
     */
    private Provider<KeyboardVisibilityListener> keyboardVisibilityListenerProvider;
    private Provider<Activity> activityProvider;
    private Provider<VoidAction> voidActionProvider;
    private Provider<LoginConfig> loginConfigProvider;
    private Provider<RegistrationLauncher> registrationLauncherProvider;
    private Provider<Context> contextProvider;
    private Provider<ActivityContext> activityContextProvider;
    private Provider<LayoutInflater> layoutInflaterProvider;
    private Provider<CountryAdapter> countryAdapterProvider;
    private Provider<IntentTransformer> intentTransformerProvider;
    /**
     * Each MembersInjector field serves exactly one inject overload and is bound to that target
     * class.
     */
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<PasswordResetInteractor> passwordResetInteractorProvider;
    private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    private Provider<PasswordResetPresenter> passwordResetPresenterProvider;
    private MembersInjector<PasswordResetDialogFragment> passwordResetDialogFragmentMembersInjector;
    private MembersInjector<MagicLinkFragment> magicLinkFragmentMembersInjector;
    private MembersInjector<EmailMagicLinkFragment> emailMagicLinkFragmentMembersInjector;
    private MembersInjector<LoginWithMagicLinkActivity> loginWithMagicLinkActivityMembersInjector;
    /**
     * supportActivityProvider and activityProvider both read builder.activityHolder but are
     * separate providers with different result types.
     */
    private Provider<android.support.v7.app.AppCompatActivity> supportActivityProvider;
    private Provider<NavigationHost> navigationHostProvider;
    private MembersInjector<VerifyMsisdnActivity> verifyMsisdnActivityMembersInjector;
    private MembersInjector<VerifyMsisdnLinkActivity> verifyMsisdnLinkActivityMembersInjector;
    private Provider<PhoneNumberParser> phoneNumberParserProvider;
    private Provider<LoginFlow> loginFlowProvider;
    private Provider<AccountResolver> accountResolverProvider;
    private Provider<LoginEvents> loginEventsProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<MagicLinkStepPresenter> magicLinkStepPresenterProvider;
    private Provider<MagicLinkContract> magicLinkContractProvider;
    private Provider<EnqueuedMagicLinkStorage> enqueuedMagicLinkStorageProvider;
    private Provider<MagicLinkSecondPresenter> magicLinkSecondPresenterProvider;
    private Provider<MagicLinkEmailPresenter> magicLinkEmailPresenterProvider;
    private Provider<IdentityClient> identityClientProvider;
    private Provider<IdentityManager> identityManagerProvider;
    private Provider<SmsCodeRequestPresenter> smsCodeRequestPresenterProvider;
    private Provider<ProfileSubmitContract> profileSubmitContractProvider;
    private Provider<VerifyMsisdnPresenter> verifyMsisdnPresenterProvider;
    private Provider<MsisdnTokenPresenter> msisdnTokenPresenterProvider;
    /**
     * verifyMsisdnLinkPresenterProvider is assigned last because it ends the chain from
     * identityClientProvider through msisdnTokenPresenterProvider.
     */
    private Provider<VerifyMsisdnLinkPresenter> verifyMsisdnLinkPresenterProvider;

    /**
     * This is the only way to get an instance, since the constructor is private and build()
     * enforces the required inputs.
     */
    public static IdentityComponentBuilder builder() {
        // Each call returns an empty builder, so builders are never shared between callers.
        return new IdentityComponentBuilder();
    }

    /**
     * build() only passes a builder it has already validated, and assertionsOff is true, so the
     * AssertionError branch never runs and initialize() always does.
     */
    private DaggerAuthenticationComponent(IdentityComponentBuilder builder) {
        // builder is the object build() holds, and its fields are read in place rather than copied
        // first.
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            // initialize() reads the builder's fields only during this call, and the bridges copy
            // builder.identityComponent. Setters called on the builder afterwards therefore affect
            // only later build() calls.
            this.initialize(builder);
        }
    }

    /**
     * Order matters here. Each create(...) call receives provider fields as arguments, so a
     * provider must be assigned before any line that passes it on, or the factory is handed a null
     * provider. For example, activityProvider must precede voidActionProvider, and
     * loginConfigProvider must precede registrationLauncherProvider and the many other providers
     * that take it.
     */
    private void initialize(final IdentityComponentBuilder builder) {
        // Needs only the module, so it has no order constraint among the provider fields.
        this.keyboardVisibilityListenerProvider = ProvideLoginFactory.create(builder.identityModule);
        this.activityProvider = ActivityFactory.create(builder.activityHolder);
        // voidActionProvider is reused by the LoginActivity, LoginWithMagicLinkActivity,
        // VerifyMsisdnActivity and VerifyMsisdnLinkActivity injectors below.
        this.voidActionProvider = RestartHandlerFactory.create(builder.identityModule, this.activityProvider);
        // Bridges a dependency owned by the parent component. The parent reference is captured
        // once, when this provider is built. get() then calls getSessionManager() on every
        // request, and a null return throws NullPointerException with the given message instead of
        // passing null on. The other anonymous Factory blocks below follow the same pattern, each
        // with its own parent getter.
        this.loginConfigProvider = new Factory<LoginConfig>() {
            private final IdentityComponent component;

            {
                // build() has already rejected a missing identityComponent, so this instance
                // initializer never stores null.
                this.component = builder.identityComponent;
            }

            @Override
            public LoginConfig get() {
                // The field holding this object is declared as a Provider, so callers can reach
                // only get(); resolve() does the same work under another name.
                return this.resolve();
            }

            public LoginConfig resolve() {
                // A null is detected only when some object first asks for LoginConfig, not when
                // the component is built.
                return Preconditions.checkNotNull(this.component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs both activityProvider and loginConfigProvider, which are assigned just above.
        this.registrationLauncherProvider = IdentityFlowFactory.create(builder.identityModule, this.activityProvider, this.loginConfigProvider);
        // Bridges the parent's getContext(). activityContextProvider and layoutInflaterProvider
        // take it directly, and countryAdapterProvider takes it through the inflater.
        this.contextProvider = new Factory<Context>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public Context get() {
                return this.resolve();
            }

            public Context resolve() {
                return Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reads activityHolder straight from the builder and takes two bridged providers, so
        // contextProvider must already exist at this point.
        this.activityContextProvider = UiFactory.create(builder.activityHolder, this.loginConfigProvider, this.contextProvider);
        this.layoutInflaterProvider = LayoutInflaterFactory.create(builder.identityModule, this.contextProvider);
        // countryAdapterProvider consumes layoutInflaterProvider from the line above, which in
        // turn needs contextProvider, so these three assignments must keep this order.
        this.countryAdapterProvider = MsisdnViewFactory.create(builder.identityModule, this.layoutInflaterProvider);
        // intentTransformerProvider feeds the LoginActivity, LoginWithMagicLinkActivity,
        // VerifyMsisdnActivity and VerifyMsisdnLinkActivity injectors.
        this.intentTransformerProvider = IdentitySessionFactory.create(builder.identityModule, this.loginConfigProvider);
        // The seven providers are positional, so their order must match the injector's create
        // signature. All of them must already be assigned above.
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(this.keyboardVisibilityListenerProvider, this.voidActionProvider, this.registrationLauncherProvider, this.loginConfigProvider, this.activityContextProvider, this.countryAdapterProvider, this.intentTransformerProvider);
        // Bridges the parent's getLoginValidator(), typed PasswordResetInteractor here; only
        // passwordResetPresenterProvider consumes it.
        this.passwordResetInteractorProvider = new Factory<PasswordResetInteractor>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public PasswordResetInteractor get() {
                return this.resolve();
            }

            public PasswordResetInteractor resolve() {
                return Preconditions.checkNotNull(this.component.getLoginValidator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The event bus bridge is the most widely shared provider. The password reset presenter,
        // the MagicLinkFragment injector, the login presenter and all three magic-link presenters
        // take it. Each get() asks the parent again, so whether they all see one bus depends on
        // what getEventBus() returns.
        this.eventBusProvider = new Factory<org.greenrobot.eventbus.EventBus>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public org.greenrobot.eventbus.EventBus get() {
                return this.resolve();
            }

            public org.greenrobot.eventbus.EventBus resolve() {
                return Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Takes passwordResetInteractorProvider and eventBusProvider, so both anonymous providers
        // above must exist first.
        this.passwordResetPresenterProvider = LoginInteractorFactory.create(builder.identityModule, this.passwordResetInteractorProvider, this.eventBusProvider);
        this.passwordResetDialogFragmentMembersInjector = PasswordResetDialogFragmentMembersInjector.create(this.passwordResetPresenterProvider, this.activityContextProvider);
        // MagicLinkFragment's injector needs only the event bus bridge.
        this.magicLinkFragmentMembersInjector = EventBusMembersInjector.create(this.eventBusProvider);
        // activityContextProvider also serves the LoginActivity and PasswordResetDialogFragment
        // injectors built above.
        this.emailMagicLinkFragmentMembersInjector = LoginErrorFactoryMembersInjector.create(this.activityContextProvider);
        this.loginWithMagicLinkActivityMembersInjector = LoginWithMagicLinkActivityMembersInjector.create(this.voidActionProvider, this.intentTransformerProvider);
        // Only the navigation host on the next line uses this provider, so it can sit anywhere
        // above that line. It reads the same activityHolder as activityProvider.
        this.supportActivityProvider = DialogFactory.create(builder.activityHolder);
        // The navigation host is used only by the VerifyMsisdnActivity injector on the next line.
        this.navigationHostProvider = ProvideNavigatorFactory.create(builder.navigationModule, this.supportActivityProvider, this.loginConfigProvider);
        // The four providers are positional, so their order must match
        // VerifyMsisdnActivityMembersInjector.create.
        this.verifyMsisdnActivityMembersInjector = VerifyMsisdnActivityMembersInjector.create(this.intentTransformerProvider, this.voidActionProvider, this.navigationHostProvider, this.countryAdapterProvider);
        // Takes the same two providers, in the same order, as the LoginWithMagicLinkActivity
        // injector.
        this.verifyMsisdnLinkActivityMembersInjector = VerifyMsisdnLinkActivityMembersInjector.create(this.voidActionProvider, this.intentTransformerProvider);
        // phoneNumberParserProvider is used only by loginPresenterProvider, but is built here,
        // ahead of the four bridges it is later combined with.
        this.phoneNumberParserProvider = MsisdnPresenterFactory.create(builder.identityModule, this.loginConfigProvider);
        // loginFlowProvider, accountResolverProvider, loginEventsProvider and
        // analyticsTrackerProvider are consumed only by loginPresenterProvider, so all four must
        // be assigned before it.
        this.loginFlowProvider = new Factory<LoginFlow>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public LoginFlow get() {
                return this.resolve();
            }

            public LoginFlow resolve() {
                return Preconditions.checkNotNull(this.component.getLoginPresenter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.accountResolverProvider = new Factory<AccountResolver>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public AccountResolver get() {
                return this.resolve();
            }

            public AccountResolver resolve() {
                return Preconditions.checkNotNull(this.component.getLoginPresenterCallback(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loginEventsProvider = new Factory<LoginEvents>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public LoginEvents get() {
                return this.resolve();
            }

            public LoginEvents resolve() {
                return Preconditions.checkNotNull(this.component.getLoginTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Bridges the parent's getAnalytics(); only loginPresenterProvider takes analytics in this
        // component.
        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return this.resolve();
            }

            public AnalyticsTracker resolve() {
                return Preconditions.checkNotNull(this.component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines eight providers, including phoneNumberParserProvider and eventBusProvider from
        // earlier lines. The argument order must match the factory's create signature.
        this.loginPresenterProvider = LoginPresenterFactory.create(builder.identityModule, this.phoneNumberParserProvider, this.loginFlowProvider, this.accountResolverProvider, this.loginEventsProvider, this.eventBusProvider, this.analyticsTrackerProvider, this.loginConfigProvider);
        // magicLinkPresenter() returns objects from this provider, which needs only the module and
        // the event bus bridge.
        this.magicLinkStepPresenterProvider = MagicLinkHelperFactory.create(builder.identityModule, this.eventBusProvider);
        // Bridges the parent's getLoginRepository(), typed MagicLinkContract here; only
        // magicLinkSecondPresenterProvider takes it.
        this.magicLinkContractProvider = new Factory<MagicLinkContract>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public MagicLinkContract get() {
                return this.resolve();
            }

            public MagicLinkContract resolve() {
                return Preconditions.checkNotNull(this.component.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.enqueuedMagicLinkStorageProvider = new Factory<EnqueuedMagicLinkStorage>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public EnqueuedMagicLinkStorage get() {
                return this.resolve();
            }

            public EnqueuedMagicLinkStorage resolve() {
                return Preconditions.checkNotNull(this.component.getMagicLinkManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Shares enqueuedMagicLinkStorageProvider with magicLinkEmailPresenterProvider on the next
        // line. Both resolve the storage through the parent on each get().
        this.magicLinkSecondPresenterProvider = MagicLinkInteractorFactory.create(builder.identityModule, this.eventBusProvider, this.magicLinkContractProvider, this.enqueuedMagicLinkStorageProvider);
        // The positional order here is module, login flow, login config, storage, event bus. It
        // differs from MagicLinkInteractorFactory's order on the line above, so each create
        // signature has to be matched on its own.
        this.magicLinkEmailPresenterProvider = MagicLinkPresenterFactory.create(builder.identityModule, this.loginFlowProvider, this.loginConfigProvider, this.enqueuedMagicLinkStorageProvider, this.eventBusProvider);
        this.identityClientProvider = new Factory<IdentityClient>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public IdentityClient get() {
                return this.resolve();
            }

            public IdentityClient resolve() {
                return Preconditions.checkNotNull(this.component.getIdentityApiClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.identityManagerProvider = new Factory<IdentityManager>() {
            private final IdentityComponent component;

            {
                this.component = builder.identityComponent;
            }

            @Override
            public IdentityManager get() {
                return this.resolve();
            }

            public IdentityManager resolve() {
                return Preconditions.checkNotNull(this.component.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // identityClientProvider and identityManagerProvider must exist before these four
        // presenter providers, which all take them plus loginConfigProvider.
        this.smsCodeRequestPresenterProvider = ProvideProfileFactory.create(builder.identityModule, this.identityClientProvider, this.identityManagerProvider, this.loginConfigProvider);
        this.profileSubmitContractProvider = ProvideProfileSettingsFactory.create(builder.identityModule, this.identityClientProvider, this.identityManagerProvider, this.loginConfigProvider);
        // Also takes the two presenter providers built on the lines just above, so those lines
        // must stay before this one.
        this.verifyMsisdnPresenterProvider = ProvideVerifyMsisdnFactory.create(builder.identityModule, this.identityClientProvider, this.identityManagerProvider, this.loginConfigProvider, this.smsCodeRequestPresenterProvider, this.profileSubmitContractProvider);
        // msisdnTokenPresenterProvider is not used by verifyMsisdnPresenterProvider above. It
        // serves only verifyMsisdnLinkPresenterProvider, which is why it must stay ahead of that
        // line.
        this.msisdnTokenPresenterProvider = ProvideProfileLoaderFactory.create(builder.identityModule, this.identityClientProvider, this.identityManagerProvider, this.loginConfigProvider);
        // Depends on msisdnTokenPresenterProvider, so it has to stay after that line.
        this.verifyMsisdnLinkPresenterProvider = ProvideStatesFactory.create(builder.identityModule, this.msisdnTokenPresenterProvider, this.loginConfigProvider);
    }

    /**
     * Fills the fields of the passed instance from the providers wired in initialize(). It must
     * run before those fields are read.
     */
    @Override
    public void inject(LoginActivity activity) {
        this.loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The inject overload is chosen from the argument's declared type at compile time, so an
     * object passed under its own class picks that class's injector.
     */
    @Override
    public void inject(PasswordResetDialogFragment fragment) {
        // This injector was built from passwordResetPresenterProvider and activityContextProvider.
        this.passwordResetDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LoginWithMagicLinkActivity activity) {
        this.loginWithMagicLinkActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Unlike the other overloads, no field from initialize() is involved, and the noOp injector
     * leaves the activity untouched.
     */
    @Override
    public void inject(MagicLinkActivity activity) {
        // MagicLinkActivity has no injected members
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void inject(MagicLinkFragment fragment) {
        this.magicLinkFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EmailMagicLinkFragment fragment) {
        this.emailMagicLinkFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VerifyMsisdnLinkActivity activity) {
        this.verifyMsisdnLinkActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(VerifyMsisdnActivity activity) {
        this.verifyMsisdnActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each accessor calls get() on its provider per call, and nothing here keeps the result. A
     * caller that needs one shared presenter must hold on to the returned object.
     */
    @Override
    public LoginPresenter loginPresenter() {
        return this.loginPresenterProvider.get();
    }

    @Override
    public MagicLinkStepPresenter magicLinkPresenter() {
        return this.magicLinkStepPresenterProvider.get();
    }

    @Override
    public MagicLinkSecondPresenter magicLinkLoginPresenter() {
        return this.magicLinkSecondPresenterProvider.get();
    }

    @Override
    public MagicLinkEmailPresenter magicLinkVerifier() {
        // Objects returned here come from a provider that also took loginFlowProvider and
        // enqueuedMagicLinkStorageProvider.
        return this.magicLinkEmailPresenterProvider.get();
    }

    @Override
    public VerifyMsisdnPresenter verifyMsisdnPresenter() {
        return this.verifyMsisdnPresenterProvider.get();
    }

    @Override
    public VerifyMsisdnLinkPresenter verifyMsisdnLinkPresenter() {
        return this.verifyMsisdnLinkPresenterProvider.get();
    }

    /**
     * Collects the four inputs. Only identityComponent and activityHolder have setters, so
     * identityModule and navigationModule can't be supplied from outside and are always the
     * defaults created in build().
     */
    public static final class IdentityComponentBuilder {
        /**
         * identityModule and navigationModule stay null until build() creates defaults;
         * identityComponent and activityHolder stay null until their setters run.
         */
        private IdentityModule identityModule;
        private ActivityHolder activityHolder;
        private NavigationModule navigationModule;
        private IdentityComponent identityComponent;

        /**
         * Private, so builder() is the only way to get a builder.
         */
        private IdentityComponentBuilder() {
        }

        /**
         * Rejects null at once with NullPointerException, so build() only has to detect a value
         * that was never set.
         */
        public IdentityComponentBuilder identityComponent(IdentityComponent identityComponent) {
            this.identityComponent = Preconditions.checkNotNull(identityComponent);
            return this;
        }

        /**
         * Calling a setter again replaces the earlier value, and only the latest value reaches the
         * next build().
         */
        public IdentityComponentBuilder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * identityModule is defaulted before the checks, and activityHolder is checked before
         * identityComponent, so when both are missing the exception names ActivityHolder. Modules
         * created by one build() stay on the builder. A later build() reuses them and returns a
         * new component that shares them.
         */
        public AuthenticationComponent build() {
            // Defaulting happens before any check, so a build() that throws still leaves the
            // builder holding a module.
            if (this.identityModule == null) {
                this.identityModule = new IdentityModule();
            }

            if (this.activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            } else {
                // navigationModule is created only after activityHolder has passed the check, so a
                // build() that fails on activityHolder leaves it null.
                if (this.navigationModule == null) {
                    this.navigationModule = new NavigationModule();
                }

                // identityComponent is checked last, so a builder with a holder but no parent
                // fails here, after both modules exist.
                if (this.identityComponent == null) {
                    throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
                } else {
                    return new DaggerAuthenticationComponent(this);
                }
            }
        }
    }
}
