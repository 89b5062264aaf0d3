/*
 * Session view: a token string plus integer type and status codes.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public interface SessionInfo {
    String getToken();
    int getType();
    int getStatus();
}
