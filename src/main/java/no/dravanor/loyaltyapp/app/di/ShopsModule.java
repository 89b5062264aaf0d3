/*
 * Builds the shops component's Config from the tracker, the navigation factory and the HTTP
 * client. It chooses the LoyaltyApi data provider and switches shop details and positions on.
 */
package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.analytics.dmp.ShopAnalyticsImpl;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.shops.Config;

import okhttp3.OkHttpClient;

public class ShopsModule {
    Config provideShopsConfig(DmpTracker tracker, NavigationHostFactory navigationHostFactory, OkHttpClient okHttpClient) {
        // As in OpeningHoursModule, a slash is appended to apiBaseUrl. Both feature flags are
        // fixed to true here, so turning either one off means changing this builder.
        return Config.builder()
                .setProvider(Config.DataProvider.LoyaltyApi)
                .setApiKey(AppModule.API_KEY)
                .setBaseUrl(AppModule.apiBaseUrl() + "/")
                .setOkHttpClient(okHttpClient)
                .setAnalytics(new ShopAnalyticsImpl(tracker))
                .setNavigatorFactory(navigationHostFactory)
                .setShopDetailsEnabled(true)
                .setShopPositionEnabled(true)
                .build();
    }
}
