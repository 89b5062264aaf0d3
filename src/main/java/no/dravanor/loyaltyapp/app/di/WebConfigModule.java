/*
 * Assembles a WebConfig from three injected collaborators. The navigation host factory and the uri
 * mapper are passed in as they are, while the DmpTracker is wrapped in a new WebPageAnalyticsImpl.
 * Nothing is cached, so each provideWebConfig call returns a separate config.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.dmp.WebPageAnalyticsImpl;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.config.WebConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public class WebConfigModule {
    /**
     * Builds a new WebConfig on each call. The locale is read from Locale.getDefault() at that
     * moment, so an already built config does not follow a later change of default locale.
     */
    WebConfig provideWebConfig(
            DmpTracker tracker,
            NavigationHostFactory navigationHostFactory,
            UriMapper uriMapper) {
        // The uri mapper also serves as the config's handler.
        return WebConfig.builder()
                .setNavigationFactory(navigationHostFactory)
                .setAnalytics(new WebPageAnalyticsImpl(tracker))
                .setHandler(uriMapper)
                .setLocale(Locale.getDefault())
                .build();
    }
}
