package no.dravanor.loyaltyapp.components.pusher;

/**
 * Supplies the session token for refreshToken, and is cleared at logout.
 */
public interface TokenStore {
    String fetchToken();
    void clearToken();
}
