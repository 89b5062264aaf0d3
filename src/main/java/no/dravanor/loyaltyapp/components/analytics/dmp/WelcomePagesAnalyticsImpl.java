/*
 * Reports the welcome pages being opened and, with a page number, closed; clear flushes the
 * tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.WelcomePagesAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

public final class WelcomePagesAnalyticsImpl implements WelcomePagesAnalytics {
    private final DmpTracker tracker;

    public WelcomePagesAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    @Override
    public void trackStarted() {
        tracker.track("welcome_pages:open");
    }

    @Override
    public void trackPageSelected(Integer page) {
        // Params are built before the null check, but nothing is sent unless page is non-null.
        EventParams params = new EventParams();
        // the page number is required
        if (page == null) {
            throw new NullPointerException();
        }
        // page is sent as the boxed Integer; for example, page 2 gives page=2 on
        // welcome_pages:close.
        this.tracker.track("welcome_pages:close", params.put("page", page));
    }
}
