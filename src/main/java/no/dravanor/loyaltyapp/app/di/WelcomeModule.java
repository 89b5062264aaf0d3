/*
 * Builds the welcome-screen configuration: three pages, each pairing a drawable with a string
 * resource, plus page analytics that report through the given DmpTracker.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.analytics.dmp.WelcomePagesAnalyticsImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.welcome.PageItem;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import no.dravanor.loyaltyapp.morenen.R;

public class WelcomeModule {
    WelcomeConfig provideWelcomeComponent(DmpTracker tracker) {
        // Pages are passed in list order, 1 to 3, and each call builds a new analytics wrapper and
        // runs the builder again.
        return WelcomeConfig.builder()
                .setPages(Arrays.asList(
                        new PageItem(R.drawable.welcome_page_1, R.string.welcome_page_1),
                        new PageItem(R.drawable.welcome_page_2, R.string.welcome_page_2),
                        new PageItem(R.drawable.welcome_page_3, R.string.welcome_page_3)
                ))
                .setAnalytics(new WelcomePagesAnalyticsImpl(tracker))
                .build();
    }
}
