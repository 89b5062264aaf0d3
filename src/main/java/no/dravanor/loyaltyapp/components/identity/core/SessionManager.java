/*
 * Hands out the current SessionInfo and exposes a refresh trigger.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public interface SessionManager {
    SessionInfo getSession();
    void refresh();
}
