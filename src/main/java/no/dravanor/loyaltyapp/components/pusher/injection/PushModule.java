/*
 * Holds the recipes for the push graph. One hands back the UriMapper from PushDependencies, one
 * wraps the DmpTracker, and three construct the UserSession, the TokenStore and the SessionManager
 * directly. It keeps no fields, so any instance behaves the same as another.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import android.content.Context;
import android.content.SharedPreferences;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.DefaultPushRegistrar;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;
import no.dravanor.loyaltyapp.components.pusher.SessionCallback;
import no.dravanor.loyaltyapp.components.pusher.SessionManager;
import no.dravanor.loyaltyapp.components.pusher.TokenStore;
import no.dravanor.loyaltyapp.components.pusher.UserSession;
import no.dravanor.loyaltyapp.components.pusher.analytics.TrackerPushAnalytics;

public class PushModule {

    UriMapper provideAppLinkHandler(PushDependencies dependencies) {
        return dependencies.handler();
    }

    UserSession providePushTokenStore(Context context) {
        // Opens the private "pusher" preferences file. Since the component caches the result, each
        // component holds one UserSession backed by that file.
        SharedPreferences prefs = context.getSharedPreferences("pusher", Context.MODE_PRIVATE);
        return new UserSession(prefs);
    }

    /**
     * Every SessionCallback in this graph goes through the DmpTracker it is given.
     */
    SessionCallback providePushAnalytics(DmpTracker tracker) {
        return new TrackerPushAnalytics(tracker);
    }

    SessionManager providePushManager(UserSession tokenStore, SessionCallback analytics, TokenStore registrar) {
        // Only forwards its arguments; which instances are shared is decided by the component's
        // providers, not here.
        return new SessionManager(tokenStore, analytics, registrar);
    }

    TokenStore providePushRegistrar() {
        return new DefaultPushRegistrar();
    }
}
