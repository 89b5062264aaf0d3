/*
 * Reports each web page opened as one webpage:open event with the page name as its param; clear
 * flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.WebPageAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class WebPageAnalyticsImpl implements WebPageAnalytics {
    private final DmpTracker tracker;

    @Override
    public void track(String name) {
        // All pages share one event name, so the name param is what tells them apart.
        tracker.track("webpage:open", (new EventParams())
                .put("name", name));
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    public WebPageAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }
}
