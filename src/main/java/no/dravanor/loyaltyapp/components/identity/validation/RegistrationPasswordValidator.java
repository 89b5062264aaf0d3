/*
 * Requires a non-blank password whose untrimmed length is at least MINIMUM_LENGTH.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

/**
 * A new member's password: at least six characters, not all blanks.
 */
public class RegistrationPasswordValidator implements LayoutOption {
    static final int MINIMUM_LENGTH = 6;

    @Override
    public boolean isValid(String password) {
        // The length counts blanks, so "    ab" (four spaces, then two letters) has six characters
        // and passes.
        return password != null && !password.trim().isEmpty() && password.length() >= MINIMUM_LENGTH;
    }
}
