/*
 * Receives session events; SessionManager calls onSessionChanged with a complete session and
 * onTokenChanged with the old token at logout.
 */
package no.dravanor.loyaltyapp.components.pusher;

public interface SessionCallback {
    void onSessionChanged(int memberId, String token);

    void onTokenChanged(String token);

    void onKeyValueChanged(String key, String value);

    void onEventReceived(String channel, String eventName, String data);
}
