package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker4;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker2;

/**
 * Forced and optional update outcomes are tracked as separate events.
 */
public final class VersionCheckAnalyticsImpl implements AnalyticsTracker4 {
    private final DmpTracker2 tracker;

    @Override
    public void trackDialogDismissed() {
        tracker.track("vcs:forced_update_declined");
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    public VersionCheckAnalyticsImpl(DmpTracker2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackUpdateCheck() {
        tracker.track("vcs:open");
    }

    @Override
    public void trackForcedUpdateOpened() {
        tracker.track("vcs:forced_update_clicked");
    }

    @Override
    public void trackOptionalUpdateOpened() {
        tracker.track("vcs:optional_update_clicked");
    }

    @Override
    public void trackUpdateSkipped() {
        tracker.track("vcs:optional_update_postponed");
    }
}
