/*
 * Receives the registration form view once the newly registered member's profile has loaded.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

public interface RegistrationCallback {
    public void onResult(RegistrationFormView view);
}
