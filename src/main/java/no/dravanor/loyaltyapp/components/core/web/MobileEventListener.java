/*
 * Callback receiving an event type, a numeric identifier and a display name.
 */
package no.dravanor.loyaltyapp.components.core.web;

public interface MobileEventListener {
    void onMobileEvent(String eventType, int identifier, String displayName);
}
