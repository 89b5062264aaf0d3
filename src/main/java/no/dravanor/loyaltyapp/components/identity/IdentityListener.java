/*
 * Callback that receives the current SessionInfo when the identity status changes.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;

public interface IdentityListener {
    void onStatusChanged(SessionInfo session);
}
