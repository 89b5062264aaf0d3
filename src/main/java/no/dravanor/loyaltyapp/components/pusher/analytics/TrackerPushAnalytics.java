/*
 * Passes push callbacks on to the DMP tracker, one event per callback, with the token and message
 * details as event parameters.
 */
package no.dravanor.loyaltyapp.components.pusher.analytics;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;
import no.dravanor.loyaltyapp.components.pusher.SessionCallback;

/**
 * Reports the push registration and the opened pushes as DMP events: the member's push token when it
 * is known (push:register), the token given up at logout (push:unregister) and each opened message
 * (push:open, with its push data when it has some).
 */
public class TrackerPushAnalytics implements SessionCallback {

    private final DmpTracker tracker;

    public TrackerPushAnalytics(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSessionChanged(int memberId, String token) {
        // push:register is the only event that carries the member id together with the token.
        tracker.track("push:register", new EventParams().put("member_id", memberId).put("push_token", token));
    }

    @Override
    public void onTokenChanged(String token) {
        // Sends only the token; no member id goes with the unregister event.
        tracker.track("push:unregister", new EventParams().put("push_token", token));
    }

    @Override
    public void onKeyValueChanged(String token, String messageId) {
        // Both open callbacks send push:open; this one leaves out push_data, so the key's presence
        // tells the two cases apart.
        tracker.track("push:open", new EventParams().put("push_token", token).put("message_id", messageId));
    }

    @Override
    public void onEventReceived(String token, String messageId, String data) {
        tracker.track("push:open", new EventParams().put("push_token", token).put("message_id", messageId)
                .put("push_data", data));
    }
}
