/*
 * Starts registration either from a username or from AccountDetails.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

public interface RegistrationLauncher {
    void startRegistration(String username);
    void startRegistration(AccountDetails details);
}
