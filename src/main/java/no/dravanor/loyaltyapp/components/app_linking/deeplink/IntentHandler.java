package no.dravanor.loyaltyapp.components.app_linking.deeplink;

import android.content.Intent;

/**
 * Base interface for intent handlers
 */
public interface IntentHandler {
    /**
     * Receives an incoming Intent; each implementation decides how to act on it.
     */
    void handle(Intent intent);
}
