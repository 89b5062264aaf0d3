/*
 * Wraps DmpTracker for app-level events: trackAppOpened records one "app:open" event at launch,
 * and clear flushes the queue when a home screen is destroyed.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * The app's own events: the start of the app.
 */
public class AppTracker {
    private final DmpTracker tracker;

    public AppTracker(DmpTracker tracker) {
        this.tracker = tracker;
    }

    public void trackAppOpened() {
        tracker.track("app:open");
    }

    /** Sends what is queued. */
    public void clear() {
        tracker.flush();
    }
}
