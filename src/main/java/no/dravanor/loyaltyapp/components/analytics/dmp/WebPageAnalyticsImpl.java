package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker5;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker2;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;

/**
 * The page is identified only by the name parameter.
 */
public final class WebPageAnalyticsImpl implements AnalyticsTracker5 {
    private final DmpTracker2 tracker;

    @Override
    public void track(String name) {
        tracker.track("webpage:open", (new EventParams())
                .put("name", name));
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    public WebPageAnalyticsImpl(DmpTracker2 tracker) {
        this.tracker = tracker;
    }
}
