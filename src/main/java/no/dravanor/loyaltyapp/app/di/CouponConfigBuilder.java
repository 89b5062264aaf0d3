/*
 * Builds the coupons component's CouponsConfig from the injected tracker, session, navigation and
 * HTTP client. It adds the app-wide API key and base address and some fixed display settings.
 */
package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.analytics.dmp.CouponsAnalyticsImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.OkHttpClient;

public class CouponConfigBuilder {
    CouponsConfig provideCouponsConfig(DmpTracker tracker,
                                       SessionManager sessionManager,
                                       NavigationHostFactory navigationHostFactory,
                                       AuthCallbackProvider authenticationNavigatorFactory,
                                       OkHttpClient okHttpClient) {
        // Starts from the CouponsConfig defaults and overrides them. Dates render as two-digit day
        // and month and a four-digit year separated by dots, and coupon sharing is switched on.
        // The base address gets the same appended slash as the articles config.
        return CouponsConfig.createDefault()
                .setApiKey(AppModule.API_KEY)
                .setApiBaseUrl(AppModule.apiBaseUrl() + "/")
                .setUiDateFormatPattern("dd.MM.yyyy")
                .setShareCoupon(true)
                .setOkHttpClient(okHttpClient)
                .setSessionProvider(sessionManager)
                .setAuthenticationNavigatorFactory(authenticationNavigatorFactory)
                .setMainNavigationActivityDelegateFactory(navigationHostFactory)
                .setAnalytics(new CouponsAnalyticsImpl(tracker))
                .build();
    }
}
