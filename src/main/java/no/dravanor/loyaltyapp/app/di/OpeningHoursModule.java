/*
 * Turns the shared tracker, navigation factory and HTTP client into the opening hours component's
 * Config, and adds the app's API key and base URL.
 */
package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.analytics.dmp.OpeningHoursAnalyticsImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.opening_hours.Config;

import okhttp3.OkHttpClient;

public class OpeningHoursModule {
    Config provideOpeningHoursConfig(DmpTracker tracker, NavigationHostFactory navigationHostFactory, OkHttpClient okHttpClient) {
        // A slash is appended to AppModule.apiBaseUrl(), so a value that already ends in one would
        // end in two; the tracker reaches the component only through OpeningHoursAnalyticsImpl.
        return Config.builder()
                .setApiKey(AppModule.API_KEY)
                .setBaseUrl(AppModule.apiBaseUrl() + "/")
                .setHttpClient(okHttpClient)
                .setAnalytics(new OpeningHoursAnalyticsImpl(tracker))
                .setActivityNavigation(navigationHostFactory)
                .build();
    }
}
