/*
 * Builds a SessionInfo whose getters read from the given IdentityManager on every call, or returns
 * null when no refresh token is stored. No values are captured, so a session object reflects later
 * changes in storage.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;

public class IdentityStatusFactory {
    public static synchronized SessionInfo createStatus(final IdentityManager identity) {
        if (!identity.isLoggedIn()) {
            return null;
        }

        return new SessionInfo() {
            @Override
            public String getToken() {
                return identity.getUserName();

            }

            @Override
            public int getType() {
                return identity.getUserLevel();
            }

            @Override
            public int getStatus() {
                return identity.getPoints();
            }
        };
    }

}
