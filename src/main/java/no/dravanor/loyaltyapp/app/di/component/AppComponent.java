/*
 * Lists the objects the app-wide dependency graph exposes: an HTTP client, tracking, session and
 * identity services, and one config per feature. LauncherComponentImpl and WebComponentImpl take
 * an AppComponent and reach parent objects only through these methods, so anything a child graph
 * needs from the app graph must be declared here first. AppComponentImpl implements each method by
 * returning the instance from one of its cached providers.
 */
package no.dravanor.loyaltyapp.app.di.component;

import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

import okhttp3.OkHttpClient;

public interface AppComponent {
    AppIdentity getNavigator();

    OkHttpClient getHttpClient();

    AppTracker getAppService();

    SessionManager getIdentitySession();

    Refreshable getIdentityStore();

    AuthCallbackProvider getIdentityRepository();

    IdentityListener getIdentityManager();

    Config getArticlesConfig();

    CouponsConfig getCouponsComponent();

    LoginConfig getAccountComponent();

           /**
            * Three feature packages each define a type named Config, so the opening hours and
            * shops configs use full names to keep them apart from the imported articles Config.
            */
           no.dravanor.loyaltyapp.components.opening_hours.Config getOpeningHoursConfig();

    no.dravanor.loyaltyapp.components.shops.Config getShopsConfig();

    WelcomeConfig getWelcomeComponent();

    PushDependencies getPusherComponent();

    AppLinking getAppLinkingComponent();

    no.dravanor.loyaltyapp.components.config.WebConfig getWebConfig();

    no.dravanor.loyaltyapp.components.vcs.VcsConfig getVcsComponent();

    ReferFriendComponent getReferFriendComponent();
}
