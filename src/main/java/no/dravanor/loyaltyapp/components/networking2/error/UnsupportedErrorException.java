/*
 * Checked exception that carries the unmapped failure as its cause, so callers can still inspect
 * it.
 */
package no.dravanor.loyaltyapp.components.networking2.error;

/**
 * Thrown by ErrorMapper.map for a failure it has no message for; callers fall back to their own
 * generic text.
 */
public class UnsupportedErrorException extends Exception {

    public UnsupportedErrorException(Throwable cause) {
        super(cause);
    }
}
