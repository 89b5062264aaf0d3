package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Forced and optional update outcomes are tracked as separate events.
 */
public final class VersionCheckAnalyticsImpl implements VersionCheckAnalytics {
    private final DmpTracker tracker;

    @Override
    public void f() {
        tracker.a("vcs:forced_update_declined");
    }

    @Override
    public void c() {
        tracker.b();
    }

    public VersionCheckAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void a() {
        tracker.a("vcs:open");
    }

    @Override
    public void e() {
        tracker.a("vcs:forced_update_clicked");
    }

    @Override
    public void b() {
        tracker.a("vcs:optional_update_clicked");
    }

    @Override
    public void d() {
        tracker.a("vcs:optional_update_postponed");
    }
}
