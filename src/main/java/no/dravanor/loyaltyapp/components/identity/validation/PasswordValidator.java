/*
 * Any text with at least one non-blank character passes, such as " a "; null and "   " fail.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

/**
 * The login password or one-time code: anything but blanks.
 */
public class PasswordValidator implements LayoutOption {
    @Override
    public boolean isValid(String password) {
        return password != null && !password.trim().isEmpty();
    }
}
