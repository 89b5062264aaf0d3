/*
 * Sends one fixed raf: event with no params to the DmpTracker for each refer-a-friend action;
 * clear flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.analytics.dmp;

import no.dravanor.loyaltyapp.components.analytics.core.ReferAFriendAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class ReferAFriendAnalyticsImpl implements ReferAFriendAnalytics {
    private final DmpTracker tracker;

    public ReferAFriendAnalyticsImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackLinkShown() {
        // Only the event string reaches the tracker, so raf:info_clicked, not the method name,
        // identifies this action.
        tracker.track("raf:info_clicked");
    }

    @Override
    public void trackLinkShared() {
        tracker.track("raf:link_shared");
    }

    @Override
    public void clear() {
        tracker.flush();
    }

    @Override
    public void trackLinkCopied() {
        tracker.track("raf:link_copied");
    }

    @Override
    public void trackInviteClicked() {
        // The consent events form a set: trackConsentShown sends raf:consent_open,
        // trackInviteClicked raf:consent_declined and trackShareCompleted raf:consent_confirmed.
        tracker.track("raf:consent_declined");
    }

    @Override
    public void trackConsentShown() {
        tracker.track("raf:consent_open");
    }

    @Override
    public void trackShareCompleted() {
        tracker.track("raf:consent_confirmed");
    }
}
