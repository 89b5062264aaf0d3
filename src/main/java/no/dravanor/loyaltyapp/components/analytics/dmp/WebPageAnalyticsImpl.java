package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.WebPageAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * The page is identified only by the name parameter.
 */
public final class WebPageAnalyticsImpl implements WebPageAnalytics {
    private final DmpTracker tracker;

    @Override
    public void a(String name) {
        tracker.a("webpage:open", (new EventParams())
                .a("name", name));
    }

    @Override
    public void c() {
        tracker.b();
    }

    public WebPageAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }
}
