/*
 * Supplies the app-wide objects of the root graph, most of them built fresh on each call from the
 * two objects it holds or from its parameters. The pieces connect through their parameters: the
 * refresh-token API is built on the shared client and an Expose-only Gson. The authenticator
 * combines that API with the identity manager and the user agent, which is made from this app's
 * package info. The navigator factory builds a web component per activity from the application's
 * root component, so it needs that component to exist first.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.app.di.component.WebComponentImpl;
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi;
import no.dravanor.loyaltyapp.app.oauth.TokenRefresher;
import no.dravanor.loyaltyapp.app.oauth.UserAgentProvider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.ApiEndpoint;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.welcome.WelcomePrefs;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application and an OkHttpClient passed in by the caller. Both are returned as they
 * are, so every consumer of OkHttpClient shares that one instance and its settings.
 */
public class AppCoreModule {
    /**
     * Both are set once in the constructor and returned as given, with no copy.
     */
    private final App application;
    private final OkHttpClient httpClient;

    public AppCoreModule(App application, OkHttpClient httpClient) {
        this.application = application;
        this.httpClient = httpClient;
    }

    App provideApplication() {
        return application;
    }

    /**
     * Each call wraps the given DmpTracker in a new AppTracker.
     */
    AppTracker provideAppTracker(DmpTracker tracker) {
        return new AppTracker(tracker);
    }

    /**
     * Passes the held application, which AppIdentity uses to reach the coupons component when a
     * session changes.
     */
    AppIdentity provideAppIdentity(SessionManager sessionManager) {
        return new AppIdentity(application, sessionManager);
    }

    /**
     * Looks up this app's own package info with no extra flags. On NameNotFoundException the stack
     * trace is printed and UserAgentProvider gets null, so UserAgentProvider must cope with
     * missing package info.
     */
    UserAgentProvider provideAppVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return new UserAgentProvider(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Reached only after the lookup failed.
        return new UserAgentProvider(null);
    }

    DmpTracker provideDmpTracker(Context context, DmpClient client) {
        return DmpTracker.create(context, client);
    }

    Authenticator provideIdentityAuth(
            RefreshTokenApi api,
            Context context,
            PhoneNumberParser phoneNumberParser,
            UserAgentProvider userAgentProvider) {
        // Built on IdentityManager.getInstance, the same call AppModule uses for the
        // SessionManager, with the refresh-token API and user agent provided here.
        return new TokenRefresher(api,
                IdentityManager.getInstance(context, phoneNumberParser), userAgentProvider);
    }

    /**
     * Returns the application, not an activity, so anything that holds this Context does not keep
     * an activity alive.
     */
    Context provideContext() {
        return application;
    }

    OkHttpClient provideHttpClient() {
        return httpClient;
    }

    /**
     * Each call of the returned factory builds a new WebComponentImpl for that activity. The cast
     * needs the activity's application to be App, otherwise it throws ClassCastException.
     */
    NavigationHostFactory provideNavigator() {
        // Each activity that asks gets a navigation host bound to itself, not one shared across
        // screens.
        return activity -> WebComponentImpl.builder()
                        .setAppComponent(((App) activity.getApplication())
                                .getAppComponent())
                        .setActivityHolder(new ActivityHolder(activity))
                        .build()
                        .getNavigationHost();
    }

    public Gson provideGson() {
        // Only fields marked with Gson's Expose annotation are read or written; an unannotated
        // field in a response model keeps its default value.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    /**
     * Responses are parsed with the Gson passed in, not a default one. The RxJava adapter lets
     * RefreshTokenApi methods return RxJava types.
     */
    public RefreshTokenApi provideRefreshTokenApi(
            OkHttpClient httpClient,
            Gson gson) {

        // The base address comes from ApiEndpoint, using the current api base address and the club
        // name written here as a literal. That literal has the same value as
        // AppModule.API_LOYALTY_CLUB. Calls go through the shared client passed in.
        return new Retrofit.Builder()
                .baseUrl(new ApiEndpoint(AppModule.apiBaseUrl(),
                        "demomall").getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RefreshTokenApi.class);
    }

    /**
     * The intent is ignored. Handling any intent marks the welcome screen as seen.
     */
    IntentHandler provideIntentHandler(App app) {
        return intent -> WelcomePrefs.markWelcomeSeen(app);
    }
}
