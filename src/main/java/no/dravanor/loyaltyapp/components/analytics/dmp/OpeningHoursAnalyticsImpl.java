package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Only the screen-open event. clear delegates to tracker.flush() like the other analytics classes.
 */
public final class OpeningHoursAnalyticsImpl implements OpeningHoursAnalytics {
    private final DmpTracker tracker;

    @Override
    public void trackStart() {
        tracker.track("opening_hours:open");
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    public OpeningHoursAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }
}
