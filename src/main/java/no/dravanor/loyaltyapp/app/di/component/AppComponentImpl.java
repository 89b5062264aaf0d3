/*
 * Builds the app-wide object graph and hands out its objects through the AppComponent getters. The
 * constructor runs initialize, which assigns each field a DoubleCheck provider over a module
 * factory and passes earlier fields in as that factory's inputs. DoubleCheck defers each object
 * until the first get() on its provider and then returns that same instance on every later call,
 * so the first call to a getter can also build whatever that object depends on.
 * AppComponentBuilder supplies the modules: appCoreModule must be set by the caller, and build()
 * fills in defaults for the rest.
 */
package no.dravanor.loyaltyapp.app.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.app.di.AnalyticsFactory;
import no.dravanor.loyaltyapp.app.di.AppAuthFactory;
import no.dravanor.loyaltyapp.app.di.AppFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkingModule;
import no.dravanor.loyaltyapp.app.di.AppLinkingProviderFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkerProviderFactory;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.app.di.AppCoreModule;
import no.dravanor.loyaltyapp.app.di.AppTrackerProviderFactory;
import no.dravanor.loyaltyapp.app.di.AnalyticsProviderFactory;
import no.dravanor.loyaltyapp.app.di.ApplicationProviderFactory;
import no.dravanor.loyaltyapp.app.di.ArticlesConfigBuilder;
import no.dravanor.loyaltyapp.app.di.ConfigFactory;
import no.dravanor.loyaltyapp.app.di.ContextProviderFactory;
import no.dravanor.loyaltyapp.app.di.CouponConfigBuilder;
import no.dravanor.loyaltyapp.app.di.CouponsFactory;
import no.dravanor.loyaltyapp.app.di.DmpModule;
import no.dravanor.loyaltyapp.app.di.DmpTrackerFactory;
import no.dravanor.loyaltyapp.app.di.GsonFactory;
import no.dravanor.loyaltyapp.app.di.IdentityComponentFactory;
import no.dravanor.loyaltyapp.app.di.IdentityCoreFactory;
import no.dravanor.loyaltyapp.app.di.AuthenticatorFactory;
import no.dravanor.loyaltyapp.app.di.IdentityManagerFactory;
import no.dravanor.loyaltyapp.app.di.IdentityServiceFactory;
import no.dravanor.loyaltyapp.app.di.FallbackIdentityServiceFactory;
import no.dravanor.loyaltyapp.app.di.IntentHandlerProviderFactory;
import no.dravanor.loyaltyapp.app.di.LinkResolverProviderFactory;
import no.dravanor.loyaltyapp.app.di.MsisdnFactory;
import no.dravanor.loyaltyapp.app.di.NavigationHostFactoryProviderFactory;
import no.dravanor.loyaltyapp.app.di.WebConfigModule;
import no.dravanor.loyaltyapp.app.di.NavigationProviderFactory;
import no.dravanor.loyaltyapp.app.di.OAuthFactory;
import no.dravanor.loyaltyapp.app.di.OkHttpClientFactory;
import no.dravanor.loyaltyapp.app.di.OpeningHoursConfigFactory;
import no.dravanor.loyaltyapp.app.di.OpeningHoursModule;
import no.dravanor.loyaltyapp.app.di.PusherFactory;
import no.dravanor.loyaltyapp.app.di.PusherModule;
import no.dravanor.loyaltyapp.app.di.ReferFriendFactory;
import no.dravanor.loyaltyapp.app.di.ReferFriendModule;
import no.dravanor.loyaltyapp.app.di.RefreshTokenApiFactory;
import no.dravanor.loyaltyapp.app.di.ShopsConfigFactory;
import no.dravanor.loyaltyapp.app.di.ShopsModule;
import no.dravanor.loyaltyapp.app.di.TrackerFactory;
import no.dravanor.loyaltyapp.app.di.VcsModule;
import no.dravanor.loyaltyapp.app.di.VcsProviderFactory;
import no.dravanor.loyaltyapp.app.di.WelcomeModule;
import no.dravanor.loyaltyapp.app.di.WelcomeProviderFactory;
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;
import no.dravanor.loyaltyapp.app.oauth.UserAgentProvider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMatcher;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.config.WebConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppComponent {
    /**
     * Each provider field is assigned exactly once, in initialize, and is not reassigned
     * afterwards, so every getter reads a provider that is already in place.
     */
    private javax.inject.Provider<App> appProvider;

    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<PhoneNumberParser> msisdnProvider;

    private javax.inject.Provider<SessionManager> sessionManagerProvider;

    private javax.inject.Provider<AppIdentity> appIdentityProvider;

    private javax.inject.Provider<OkHttpClient> okHttpProvider;

    /**
     * Built with the shared HTTP client; the DmpTracker provider is its only consumer.
     */
    private javax.inject.Provider<DmpClient> dmpClientProvider;

    private javax.inject.Provider<DmpTracker> dmpTrackerProvider;

    private javax.inject.Provider<AppTracker> appTrackerProvider;

    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * getIdentityStore returns this Refreshable, and the articles config, the login config and the
     * refer-friend component also receive it.
     */
    private javax.inject.Provider<Refreshable> postLogoutOperationProvider;

    /**
     * One of two providers of the same type: this one feeds the articles and coupons configs and
     * is what getIdentityRepository returns.
     */
    private javax.inject.Provider<AuthCallbackProvider> authNavigatorFactoryProvider;

    private javax.inject.Provider<IdentityListener> postAuthenticationOperationProvider;

    /**
     * One NavigationHostFactory is shared by the articles, coupons, login, opening hours, shops
     * and web configs.
     */
    private javax.inject.Provider<NavigationHostFactory> navigationHostFactoryProvider;

    /**
     * The fallback AuthCallbackProvider goes to the articles config, the login config and the
     * refer-friend component, and is not returned by any getter.
     */
    private javax.inject.Provider<AuthCallbackProvider> fallbackIdentityServiceProvider;

    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    private javax.inject.Provider<RefreshTokenApi> refreshTokenApiProvider;

    private javax.inject.Provider<UserAgentProvider> userAgentProvider;

    /**
     * Used by the articles config, the login config and the refer-friend component.
     */
    private javax.inject.Provider<Authenticator> authenticatorProvider;

    private javax.inject.Provider<Config> configProvider;

    private javax.inject.Provider<CouponsConfig> couponsConfigProvider;

    private javax.inject.Provider<LoginConfig> loginConfigProvider;

    /**
     * Fully qualified because the articles Config is already imported under the short name.
     */
    private javax.inject.Provider<no.dravanor.loyaltyapp.components.opening_hours.Config> openingHoursConfigProvider;

    private javax.inject.Provider<no.dravanor.loyaltyapp.components.shops.Config> shopsConfigProvider;

    private javax.inject.Provider<WelcomeConfig> welcomeConfigProvider;

    private javax.inject.Provider<UriMatcher> matcherProvider;

    private javax.inject.Provider<UriMapper> mapperProvider;

    private javax.inject.Provider<PushDependencies> pusherComponentProvider;

    /**
     * Despite its role, it comes from appLinkingModule and only the app linker uses it.
     */
    private javax.inject.Provider<AnalyticsCore> analyticsCoreProvider;

    /**
     * The only consumer of appProvider; the app linker is its only user.
     */
    private javax.inject.Provider<IntentHandler> intentHandlerProvider;

    private javax.inject.Provider<AppLinking> appLinkerProvider;

    private javax.inject.Provider<WebConfig> webConfigProvider;

    private javax.inject.Provider<VcsConfig> vcsApiProvider;

    private javax.inject.Provider<ReferFriendComponent> referFriendProvider;

    /**
     * Private, so an instance is made only through AppComponentBuilder.build(), which has filled
     * in every module first. The assert is checked only when Java assertions are enabled.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a new, empty builder; builders share no state.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters here: every field passed to a factory is read at that moment, so a provider
     * must be assigned above any line that uses it, or the factory receives null. The builder's
     * module fields are read directly, and build() has already replaced every null module.
     */
    private void initialize(final AppComponentBuilder builder) {

        // The Application and the Context both come from appCoreModule, the one module the caller
        // must supply.
        this.appProvider =
                DoubleCheck.provider(
                        ApplicationProviderFactory.create(
                                builder.appCoreModule));

        // Separate from appProvider, and passed to the session manager, the DMP tracker, the
        // post-logout operation, the user agent, the authenticator, the URI matcher and the
        // mapper.
        this.contextProvider =
                DoubleCheck.provider(
                        ContextProviderFactory.create(
                                builder.appCoreModule));

        // Needs only appModule, so it can be assigned this early; the session manager, the
        // authenticator and the login config all take it.
        this.msisdnProvider =
                DoubleCheck.provider(
                        MsisdnFactory.create(
                                builder.appModule));

        // Built from the context and phone number parser above. It then feeds the AppIdentity, the
        // post-logout operation and most feature configs, so it has to stay near the top.
        this.sessionManagerProvider =
                DoubleCheck.provider(
                        IdentityManagerFactory.create(
                                builder.appModule,
                                this.contextProvider,
                                msisdnProvider));

        // getNavigator returns this AppIdentity, and both the post-logout operation and the
        // post-authentication IdentityListener are built from it.
        this.appIdentityProvider =
                DoubleCheck.provider(
                        AppFactory.create(
                                builder.appCoreModule,
                                sessionManagerProvider));

        // This single cached client is shared by the DMP client, the refresh token API and the
        // articles, coupons, login, opening hours, shops, VCS and refer-friend factories.
        this.okHttpProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.appCoreModule));

        this.dmpClientProvider =
                DoubleCheck.provider(
                        DmpTrackerFactory.create(
                                builder.dmpModule, okHttpProvider));

        // AppTracker and AnalyticsTracker below both wrap this single DmpTracker, so events from
        // either reach the same tracker.
        this.dmpTrackerProvider =
                DoubleCheck.provider(
                        TrackerFactory.create(
                                builder.appCoreModule,
                                contextProvider,
                                dmpClientProvider));

        // getAppService returns this, and both LauncherComponentImpl and WebComponentImpl inject
        // it into their activities through that getter.
        this.appTrackerProvider =
                DoubleCheck.provider(
                        AppTrackerProviderFactory.create(
                                builder.appCoreModule, dmpTrackerProvider));

        // Read by the post-logout operation and the login config below.
        this.analyticsTrackerProvider =
                DoubleCheck.provider(
                        AnalyticsFactory.create(
                                builder.appModule, dmpTrackerProvider));

        // Takes four earlier providers, including analyticsTrackerProvider, so that one must be
        // assigned first.
        this.postLogoutOperationProvider =
                DoubleCheck.provider(
                        IdentityCoreFactory.create(
                                builder.appModule,
                                contextProvider,
                                appIdentityProvider,
                                sessionManagerProvider,
                                analyticsTrackerProvider));

        // Needs only appModule. WebComponentImpl builds its AuthCallback from this object through
        // getIdentityRepository.
        this.authNavigatorFactoryProvider =
                DoubleCheck.provider(
                        IdentityServiceFactory.create(
                                builder.appModule));

        // getIdentityManager returns this, so the launcher activity receives it, and the login
        // config takes it as well.
        this.postAuthenticationOperationProvider =
                DoubleCheck.provider(
                        AppAuthFactory.create(
                                builder.appModule,
                                appIdentityProvider));

        // Needs only appCoreModule; six feature configs below share it.
        this.navigationHostFactoryProvider =
                DoubleCheck.provider(
                        NavigationHostFactoryProviderFactory.create(
                                builder.appCoreModule));

        // Same type as authNavigatorFactoryProvider but from a different factory, so passing the
        // wrong one still compiles.
        this.fallbackIdentityServiceProvider =
                DoubleCheck.provider(
                        FallbackIdentityServiceFactory.create(
                                builder.appModule));

        // Only the refresh token API reads this Gson.
        this.gsonProvider =
                DoubleCheck.provider(
                        GsonFactory.create(
                                builder.appCoreModule));

        // Combines the shared HTTP client and Gson; the authenticator is its only consumer.
        this.refreshTokenApiProvider =
                DoubleCheck.provider(
                        RefreshTokenApiFactory.create(
                                builder.appCoreModule,
                                okHttpProvider,
                                gsonProvider));

        // Feeds both the authenticator and the login config.
        this.userAgentProvider =
                DoubleCheck.provider(
                        OAuthFactory.create(
                                builder.appCoreModule,
                                contextProvider));

        // This Authenticator is built from appCoreModule; it is not the object getIdentityRepository
        // returns.
        this.authenticatorProvider =
                DoubleCheck.provider(
                        AuthenticatorFactory.create(
                                builder.appCoreModule,
                                refreshTokenApiProvider,
                                contextProvider,
                                msisdnProvider,
                                userAgentProvider));

        // The two AuthCallbackProvider providers are passed as separate arguments,
        // IdentityServiceFactory's first and the fallback second. Both have the same type, so
        // swapping them would compile and silently change which object the articles config gets.
        this.configProvider =
                DoubleCheck.provider(
                        ConfigFactory.create(
                                builder.articlesConfigBuilder,
                                dmpTrackerProvider,
                                sessionManagerProvider,
                                navigationHostFactoryProvider,
                                authNavigatorFactoryProvider,
                                fallbackIdentityServiceProvider,
                                okHttpProvider,
                                postLogoutOperationProvider,
                                authenticatorProvider));

        // Receives only the IdentityServiceFactory AuthCallbackProvider, with no fallback,
        // authenticator or post-logout operation.
        this.couponsConfigProvider =
                DoubleCheck.provider(
                        CouponsFactory.create(
                                builder.couponConfigBuilder,
                                dmpTrackerProvider,
                                sessionManagerProvider,
                                navigationHostFactoryProvider,
                                authNavigatorFactoryProvider,
                                okHttpProvider));

        // Takes the most dependencies of any config, including the post-logout operation and the
        // Authenticator, so all of them must be assigned above.
        this.loginConfigProvider =
                DoubleCheck.provider(
                        IdentityComponentFactory.create(
                                builder.appModule,
                                analyticsTrackerProvider,
                                postAuthenticationOperationProvider,
                                postLogoutOperationProvider,
                                navigationHostFactoryProvider,
                                fallbackIdentityServiceProvider,
                                msisdnProvider,
                                okHttpProvider,
                                authenticatorProvider,
                                userAgentProvider));

        // Needs only the tracker, the navigation host factory and the HTTP client, with no session
        // or identity inputs; shops below takes the same three.
        this.openingHoursConfigProvider =
                DoubleCheck.provider(
                        OpeningHoursConfigFactory.create(
                                builder.openingHoursModule,
                                dmpTrackerProvider,
                                navigationHostFactoryProvider,
                                okHttpProvider));

        this.shopsConfigProvider =
                DoubleCheck.provider(
                        ShopsConfigFactory.create(
                                builder.shopsModule,
                                dmpTrackerProvider,
                                navigationHostFactoryProvider,
                                okHttpProvider));

        // The DMP tracker is its only input besides the module.
        this.welcomeConfigProvider =
                DoubleCheck.provider(
                        WelcomeProviderFactory.create(
                                builder.welcomeModule,
                                dmpTrackerProvider));

        // The matcher must exist before the mapper that wraps it. The mapper in turn feeds the
        // pusher, the app linker and WebConfig.
        this.matcherProvider =
                DoubleCheck.provider(
                        LinkResolverProviderFactory.create(
                                builder.appLinkingModule,
                                contextProvider));

        this.mapperProvider =
                DoubleCheck.provider(
                        AppLinkingProviderFactory.create(
                                builder.appLinkingModule,
                                contextProvider,
                                matcherProvider));

        // Receives the URI mapper and the DMP tracker, so both must be assigned above.
        this.pusherComponentProvider =
                DoubleCheck.provider(
                        PusherFactory.create(
                                builder.pusherModule,
                                mapperProvider,
                                dmpTrackerProvider));

        // Built from appLinkingModule over the DMP tracker and used only by the app linker.
        this.analyticsCoreProvider =
                DoubleCheck.provider(
                        AnalyticsProviderFactory.create(
                                builder.appLinkingModule,
                                dmpTrackerProvider));

        // Built from the Application held by appProvider rather than from the Context.
        this.intentHandlerProvider =
                DoubleCheck.provider(
                        IntentHandlerProviderFactory.create(
                                builder.appCoreModule,
                                appProvider));

        // Needs analytics core, the session manager, the mapper and the intent handler, so all
        // four must be assigned first.
        this.appLinkerProvider =
                DoubleCheck.provider(
                        AppLinkerProviderFactory.create(
                                builder.appLinkingModule,
                                analyticsCoreProvider,
                                sessionManagerProvider,
                                mapperProvider,
                                intentHandlerProvider));

        // NavigationProviderFactory produces the WebConfig from the tracker, the navigation host
        // factory and the URI mapper.
        this.webConfigProvider =
                DoubleCheck.provider(
                        NavigationProviderFactory.create(
                                builder.webConfigModule,
                                dmpTrackerProvider,
                                navigationHostFactoryProvider,
                                mapperProvider));

        // Its module was built in build() with a Context, unlike the other defaulted modules.
        this.vcsApiProvider =
                DoubleCheck.provider(
                        VcsProviderFactory.create(
                                builder.vcsModule,
                                sessionManagerProvider,
                                okHttpProvider,
                                dmpTrackerProvider));

        // Assigned last; it needs the authenticator, the post-logout operation and the fallback
        // AuthCallbackProvider, all of which are set above.
        this.referFriendProvider =
                DoubleCheck.provider(
                        ReferFriendFactory.create(
                                builder.referFriendModule,
                                sessionManagerProvider,
                                okHttpProvider,
                                dmpTrackerProvider,
                                authenticatorProvider,
                                postLogoutOperationProvider,
                                fallbackIdentityServiceProvider));
    }

    /**
     * Each getter calls get() on one cached provider, so repeated calls return the same instance;
     * only the first call builds it.
     */
    @Override
    public AppIdentity getNavigator() {
        return appIdentityProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return okHttpProvider.get();
    }

    @Override
    public AppTracker getAppService() {
        return appTrackerProvider.get();
    }

    @Override
    public SessionManager getIdentitySession() {
        return sessionManagerProvider.get();
    }

    /**
     * Returns the Refreshable built by IdentityCoreFactory, the same instance handed to the login,
     * articles and refer-friend configs.
     */
    @Override
    public Refreshable getIdentityStore() {
        return postLogoutOperationProvider.get();
    }

    /**
     * Returns the AuthCallbackProvider from IdentityServiceFactory. That is neither the fallback
     * one nor the Authenticator from AuthenticatorFactory.
     */
    @Override
    public AuthCallbackProvider getIdentityRepository() {
        return authNavigatorFactoryProvider.get();
    }

    @Override
    public IdentityListener getIdentityManager() {
        return postAuthenticationOperationProvider.get();
    }

    @Override
    public Config getArticlesConfig() {
        return configProvider.get();
    }

    @Override
    public CouponsConfig getCouponsComponent() {
        return couponsConfigProvider.get();
    }

    @Override
    public LoginConfig getAccountComponent() {
        return loginConfigProvider.get();
    }

    @Override
    public no.dravanor.loyaltyapp.components.opening_hours.Config getOpeningHoursConfig() {
        return openingHoursConfigProvider.get();
    }

    @Override
    public no.dravanor.loyaltyapp.components.shops.Config getShopsConfig() {
        return shopsConfigProvider.get();
    }

    @Override
    public WelcomeConfig getWelcomeComponent() {
        return welcomeConfigProvider.get();
    }

    @Override
    public PushDependencies getPusherComponent() {
        return pusherComponentProvider.get();
    }

    @Override
    public AppLinking getAppLinkingComponent() {
        return appLinkerProvider.get();
    }

    @Override
    public WebConfig getWebConfig() {
        return webConfigProvider.get();
    }

    @Override
    public VcsConfig getVcsComponent() {
        return vcsApiProvider.get();
    }

    @Override
    public ReferFriendComponent getReferFriendComponent() {
        return referFriendProvider.get();
    }

    /**
     * Only appCoreModule has a setter, so every other module is always default-constructed in
     * build().
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;

        /**
         * Required: it supplies the Application, Context, HTTP client, Gson, trackers and
         * navigation host factory among others.
         */
        private AppCoreModule appCoreModule;

        private DmpModule dmpModule;

        private ArticlesConfigBuilder articlesConfigBuilder;

        private CouponConfigBuilder couponConfigBuilder;

        private OpeningHoursModule openingHoursModule;

        private ShopsModule shopsModule;

        private WelcomeModule welcomeModule;

        private AppLinkingModule appLinkingModule;

        private PusherModule pusherModule;

        private WebConfigModule webConfigModule;

        /**
         * The only default module that needs constructor input, a Context taken from
         * appCoreModule.
         */
        private VcsModule vcsModule;

        private ReferFriendModule referFriendModule;

        private AppComponentBuilder() {}

        /**
         * appCoreModule is the only required input; every other module left null is replaced with a
         * new default.
         */
        public AppComponent build() {
            // Checked first, so a missing core module fails before any default is made, including
            // VcsModule, which cannot be built without it.
            if (appCoreModule == null) {
                throw new IllegalStateException(AppCoreModule.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (dmpModule == null) {
                this.dmpModule = new DmpModule();
            }
            if (articlesConfigBuilder == null) {
                this.articlesConfigBuilder = new ArticlesConfigBuilder();
            }
            if (couponConfigBuilder == null) {
                this.couponConfigBuilder = new CouponConfigBuilder();
            }
            if (openingHoursModule == null) {
                this.openingHoursModule = new OpeningHoursModule();
            }
            if (shopsModule == null) {
                this.shopsModule = new ShopsModule();
            }
            if (welcomeModule == null) {
                this.welcomeModule = new WelcomeModule();
            }
            if (appLinkingModule == null) {
                this.appLinkingModule = new AppLinkingModule();
            }
            if (pusherModule == null) {
                this.pusherModule = new PusherModule();
            }
            if (webConfigModule == null) {
                this.webConfigModule = new WebConfigModule();
            }
            if (vcsModule == null) {
                // The component's providers do not exist yet, so the Context comes from a fresh
                // ContextProviderFactory over appCoreModule and not through the cached
                // contextProvider.
                this.vcsModule = new VcsModule(ContextProviderFactory.create(appCoreModule).get());
            }
            if (referFriendModule == null) {
                this.referFriendModule = new ReferFriendModule();
            }
            // Passes the builder itself to the constructor, which reads its fields. Calling
            // build() twice gives two separate components that share the same module objects.
            return new AppComponentImpl(this);
        }

        /**
         * Null is rejected at once with NullPointerException.
         */
        public AppComponentBuilder setAppCoreModule(AppCoreModule appCoreModule) {
            // Calling it again replaces the earlier module; it returns this so calls can be
            // chained before build().
            this.appCoreModule = Preconditions.checkNotNull(appCoreModule);
            return this;
        }
    }
}
