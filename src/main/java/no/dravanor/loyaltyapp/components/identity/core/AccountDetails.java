/*
 * Exposes an account's id, name and code as three string getters.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public interface AccountDetails {
    String getId();
    String getName();
    String getCode();
}
