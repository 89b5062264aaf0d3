/*
 * Provides the login side of the graph from system properties, constants and objects AppCoreModule
 * supplies. The session manager comes from IdentityManager.getInstance. The post-authentication
 * listener is the AppIdentity itself, and the post-logout operation reuses that AppIdentity to
 * reset the drawer before restarting the app. provideLoginConfig gathers these objects, the
 * constants and the configured base address into the LoginConfig that the identity component reads
 * through App.getComponent.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.app.oauth.UserAgentProvider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.analytics.dmp.LoginAnalyticsImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.LoginNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.LoginRequiredHandlerFactory;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Identifiable;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

import okhttp3.OkHttpClient;

/**
 * The identity side of the root graph: the session, the login analytics, what runs after login and
 * logout, and the identity component's LoginConfig.
 */
public class AppModule {
    /** The loyalty club this app belongs to; the api base address comes from the loyalty.api.url setting. */
    public static final String API_LOYALTY_CLUB = "demomall";
    /** The X-Api-Key of the club's content (articles, offers, shops, opening hours, refer a friend). */
    static final String API_KEY = "demomall-api-key";
    /**
     * Passed to LoginConfig as the client authorization value.
     */
    public static final String API_CLIENT_AUTHORIZATION = "demomall-android";
    /**
     * Passed to LoginConfig as the translator's public token; the translator uses the same base
     * address as the loyalty API.
     */
    static final String TRANSLATOR_API_PUBLIC_TOKEN = "demomall-translations";

    public static String apiBaseUrl() {
        // Read on every call rather than cached, so a change to the loyalty.api.url property
        // affects URLs built afterwards; the default applies only when the property is unset.
        return System.getProperty("loyalty.api.url", "https://api.loyalty.example/api");
    }

    /** The login form, the loyalty.login.mode setting (a LoginMode name); without it the builder's Msisdn. */
    static LoginMode loginMode() {
        // valueOf is case-sensitive and throws IllegalArgumentException if the property holds a
        // name that is not a LoginMode constant.
        return LoginMode.valueOf(System.getProperty("loyalty.login.mode", LoginMode.Msisdn.name()));
    }

    PhoneNumberParser provideMsisdnParser() {
        return MsisdnParser.create();
    }

    SessionManager provideSessionManager(Context context, PhoneNumberParser msisdnParser) {
        // Uses the same getInstance call that AppCoreModule's authenticator uses, with the same
        // parser.
        return IdentityManager.getInstance(context, msisdnParser);
    }

    AnalyticsTracker provideAnalytics(DmpTracker tracker) {
        return new LoginAnalyticsImpl(tracker);
    }

    /**
     * Logging out forgets the stored tokens, turns the drawer back to a guest's and starts the app
     * over from the launcher.
     */
    Refreshable providePostLogoutOperation(Context context, AppIdentity appIdentity,
                                           SessionManager sessionManager, AnalyticsTracker analytics) {
        // The steps run in order: refresh comes first, so the listener below receives the session
        // as it stands after the refresh; the app restarts last.
        return () -> {
            sessionManager.refresh();
            analytics.trackLogout();
            appIdentity.onStatusChanged(sessionManager.getSession());
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Starting an activity from a non-activity context requires NEW_TASK, and CLEAR_TASK
            // removes the task's existing screens so the launcher starts fresh and back cannot
            // return to a member screen.
            context.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        };
    }

    AuthCallbackProvider provideAuthenticationNavigatorFactory() {
        return new LoginNavigatorFactory();
    }

    AuthCallbackProvider provideGuestStateAuthenticationNavigatorFactory() {
        return new LoginRequiredHandlerFactory();
    }

    IdentityListener providePostAuthenticationOperation(AppIdentity appIdentity) {
        // Returns the AppIdentity unchanged, so login and the launcher's start-up check run the
        // same onStatusChanged.
        return appIdentity;
    }

    LoginConfig provideLoginConfig(AnalyticsTracker analytics,
                                   IdentityListener postAuthenticationOperation,
                                   Refreshable postLogoutOperation,
                                   NavigationHostFactory navigationHostFactory,
                                   AuthCallbackProvider guestStateNavigatorFactory,
                                   PhoneNumberParser msisdnParser,
                                   OkHttpClient okHttpClient,
                                   Authenticator refreshTokenDelegate,
                                   UserAgentProvider userAgentProvider) {
        // The empty anonymous Identifiable compiles only because that interface declares no
        // abstract methods, so its behaviour comes entirely from its defaults. The app locale is
        // Locale.getDefault at the moment this config is built, and later changes to the device
        // locale do not reach it. The same apiBaseUrl serves both the loyalty API and the
        // translator, and the login mode comes from the loyalty.login.mode property.
        return LoginConfig.builder()
                .setAnalytics(analytics)
                .setPostAuthenticationOperation(postAuthenticationOperation)
                .setPostLogoutOperation(postLogoutOperation)
                .setMainNavigationActivityDelegateFactory(navigationHostFactory)
                .setGuestStateAuthenticationNavigatorFactory(guestStateNavigatorFactory)
                .setMsisdnParser(msisdnParser)
                .setOkHttpClient(okHttpClient)
                .setRefreshTokenDelegate(refreshTokenDelegate)
                .setMsisdnVerificationDelegate(new Identifiable() { })
                .setUserAgentHeaderValue(userAgentProvider.getUserAgent())
                .setApiBaseUrl(apiBaseUrl())
                .setApiLoyaltyClub(API_LOYALTY_CLUB)
                .setApiClientAuthorization(API_CLIENT_AUTHORIZATION)
                .setTranslatorApiBaseUrl(apiBaseUrl())
                .setTranslatorApiPublicToken(TRANSLATOR_API_PUBLIC_TOKEN)
                .setAppLocale(Locale.getDefault())
                .setDefaultCountryCode("NO")
                .setLoginMode(loginMode())
                .build();
    }
}
