/*
 * Checked exception whose only state is the detail message given to its constructor.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

public final class InvalidNumberError extends Exception {

    public InvalidNumberError(String detailMessage) {
        super(detailMessage);
    }
}
