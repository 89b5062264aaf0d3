/*
 * Adapts the app's shared services into a ReferFriendComponent, the one object the refer-a-friend
 * feature uses to reach its session, HTTP client, API key, locale, base URL, analytics and auth
 * helpers.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.ReferAFriendAnalytics;
import no.dravanor.loyaltyapp.components.analytics.dmp.ReferAFriendAnalyticsImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.api.ApiEndpoint;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;

import okhttp3.OkHttpClient;

public class ReferFriendModule {
    /**
     * The parameters are final because the anonymous class below captures them. Each getter
     * returns its captured object unchanged, and getSessionProvider and getSettings both return
     * the same SessionManager.
     */
    ReferFriendComponent provideReferFriendComponent(final SessionManager sessionManager,
                                                     final OkHttpClient okHttpClient,
                                                     DmpTracker tracker,
                                                     final Authenticator refreshTokenDelegate,
                                                     final Refreshable postLogoutOperation,
                                                     final AuthCallbackProvider guestStateNavigatorFactory) {
        // Built once per call, so every getShareLinkSettings call on the returned component gives
        // back this same analytics instance.
        final ReferAFriendAnalytics analytics = new ReferAFriendAnalyticsImpl(tracker);
        // Worked out once here, so later calls to getBaseUrl return the same string without
        // building ApiEndpoint again.
        final String baseUrl = new ApiEndpoint(AppModule.apiBaseUrl(), AppModule.API_LOYALTY_CLUB).getBaseUrl();
        return new ReferFriendComponent() {
            @Override
            public SessionManager getSessionProvider() {
                return sessionManager;
            }

            @Override
            public SessionManager getSettings() {
                return sessionManager;
            }

            @Override
            public String getApiKey() {
                return AppModule.API_KEY;
            }

            @Override
            public Locale getLocale() {
                // Unlike the base URL, the locale is read on every call, so a change to the
                // default locale after the component is built shows up here.
                return Locale.getDefault();
            }

            @Override
            public OkHttpClient getHttpClient() {
                return okHttpClient;
            }

            @Override
            public String getBaseUrl() {
                return baseUrl;
            }

            @Override
            public Refreshable getPresenterSettings() {
                return postLogoutOperation;
            }

            @Override
            public ReferAFriendAnalytics getShareLinkSettings() {
                return analytics;
            }

            @Override
            public Authenticator getInteractorSettings() {
                return refreshTokenDelegate;
            }

            @Override
            public AuthCallbackProvider getIdentityComponent() {
                return guestStateNavigatorFactory;
            }
        };
    }
}
