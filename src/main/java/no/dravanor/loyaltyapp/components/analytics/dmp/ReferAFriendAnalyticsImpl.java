package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.ReferAFriendAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * All events are parameterless and share the "raf:" prefix.
 */
public final class ReferAFriendAnalyticsImpl implements ReferAFriendAnalytics {
    private final DmpTracker tracker;

    public ReferAFriendAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void g() {
        tracker.a("raf:info_clicked");
    }

    @Override
    public void f() {
        tracker.a("raf:link_shared");
    }

    @Override
    public void c() {
        tracker.b();
    }

    @Override
    public void e() {
        tracker.a("raf:link_copied");
    }

    @Override
    public void d() {
        tracker.a("raf:consent_declined");
    }

    @Override
    public void a() {
        tracker.a("raf:consent_open");
    }

    @Override
    public void b() {
        tracker.a("raf:consent_confirmed");
    }
}
