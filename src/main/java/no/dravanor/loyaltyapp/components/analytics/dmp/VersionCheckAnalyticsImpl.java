/*
 * Reports the version-check screen and the user's answers to forced and optional update prompts as
 * fixed vcs: events with no params; clear flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class VersionCheckAnalyticsImpl implements VersionCheckAnalytics {
    private final DmpTracker tracker;

    @Override
    public void trackDialogDismissed() {
        // Dismissing the dialog is counted as declining the forced update.
        tracker.track("vcs:forced_update_declined");
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    public VersionCheckAnalyticsImpl(DmpTracker tracker) {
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
        // Skipping an optional update is reported as postponed.
        tracker.track("vcs:optional_update_postponed");
    }
}
