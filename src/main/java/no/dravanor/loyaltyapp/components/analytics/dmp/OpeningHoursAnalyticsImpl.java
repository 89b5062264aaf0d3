package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Only the screen-open event. c delegates to tracker.b() like the other analytics classes.
 */
public final class OpeningHoursAnalyticsImpl implements OpeningHoursAnalytics {
    private final DmpTracker tracker;

    @Override
    public void a() {
        tracker.a("opening_hours:open");
    }

    @Override
    public void c() {
        tracker.b();
    }

    public OpeningHoursAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }
}
