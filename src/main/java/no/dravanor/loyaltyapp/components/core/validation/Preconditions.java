/*
 * Argument guards that either return the value unchanged or throw, so a check can sit inline in an
 * assignment.
 */
package no.dravanor.loyaltyapp.components.core.validation;

public final class Preconditions {
    public static <T extends Number> T checkNonZero(T value) throws IllegalArgumentException {
        // Any Number is compared through doubleValue, so 0, 0L and -0.0 all fail, while NaN
        // passes.
        if (value.doubleValue() == 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value) throws NullPointerException {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
