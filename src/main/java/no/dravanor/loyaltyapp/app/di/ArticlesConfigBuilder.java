/*
 * Assembles the articles component's Config from the injected session, navigation, HTTP and
 * token-refresh objects, plus the app-wide API key and base address. The DMP tracker is wrapped in
 * an article analytics adapter before it is handed over.
 */
package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.analytics.dmp.ArticleAnalyticsImpl;
import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.OkHttpClient;

public class ArticlesConfigBuilder {
    /**
     * Two parameters share the AuthCallbackProvider type, so callers must pass the login navigator
     * before the guest-state one. If the two are swapped, the code still compiles and quietly
     * crosses the two setters.
     */
    Config provideConfig(DmpTracker tracker,
                         SessionManager sessionManager,
                         NavigationHostFactory navigationHostFactory,
                         AuthCallbackProvider authenticationNavigatorFactory,
                         AuthCallbackProvider guestStateNavigatorFactory,
                         OkHttpClient okHttpClient,
                         Refreshable postLogoutOperation,
                         Authenticator refreshTokenDelegate) {
        // The base address always gets a slash appended, so a base ending in api becomes api/. A
        // base that already ends in a slash would end in two.
        return Config.builder()
                .setApiKey(AppModule.API_KEY)
                .setApiBaseUrl(AppModule.apiBaseUrl() + "/")
                .setOkHttpClient(okHttpClient)
                .setSessionProvider(sessionManager)
                .setRefreshTokenDelegate(refreshTokenDelegate)
                .setPostLogoutOperation(postLogoutOperation)
                .setMainNavigatorFactory(navigationHostFactory)
                .setAuthenticationNavigatorFactory(authenticationNavigatorFactory)
                .setGuestStateAuthenticationNavigatorFactory(guestStateNavigatorFactory)
                .setAnalytics(new ArticleAnalyticsImpl(tracker))
                .build();
    }
}
