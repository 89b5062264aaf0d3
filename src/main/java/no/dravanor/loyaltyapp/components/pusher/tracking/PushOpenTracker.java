/*
 * Reports that a push was opened, keyed by the current token read from UserSession at call time.
 * Without a token it logs an error through Timber and drops the event.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import no.dravanor.loyaltyapp.components.pusher.SessionCallback;
import no.dravanor.loyaltyapp.components.pusher.UserSession;

public class PushOpenTracker {

    private SessionCallback analytics;

    private UserSession tokenStore;

    public PushOpenTracker(SessionCallback analytics, UserSession tokenStore) {
        this.analytics = analytics;
        this.tokenStore = tokenStore;
    }

    public void trackOpen(String url) {
        // The token is read on every call, so a token stored after construction is picked up. Only
        // null is rejected, so an empty token still passes through.
        String token = tokenStore.getToken();
        if (token == null) {
            timber.log.Timber.e("Unable to track push opening without token!");
            return;
        }
        analytics.onKeyValueChanged(token, url);
    }

    public void trackOpen(String title, String action) {
        String token = tokenStore.getToken();
        if (token == null) {
            timber.log.Timber.e("Unable to track push opening without token!");
            return;
        }
        analytics.onEventReceived(token, title, action);
    }
}
