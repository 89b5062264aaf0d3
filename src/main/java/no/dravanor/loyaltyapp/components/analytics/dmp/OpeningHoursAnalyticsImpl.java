package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker2;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker2;

/**
 * Only the screen-open event. clear delegates to tracker.flush() like the other analytics classes.
 */
public final class OpeningHoursAnalyticsImpl implements AnalyticsTracker2 {
    private final DmpTracker2 tracker;

    @Override
    public void trackStart() {
        tracker.track("opening_hours:open");
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    public OpeningHoursAnalyticsImpl(DmpTracker2 tracker) {
        this.tracker = tracker;
    }
}
