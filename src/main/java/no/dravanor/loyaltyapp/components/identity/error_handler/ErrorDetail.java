/*
 * Value object that pairs a property name with an error code, with equality over both.
 */
package no.dravanor.loyaltyapp.components.identity.error_handler;

/**
 * One validation error of the members API: the property it is about and the error code, such as
 * "invalid_email". Equal details count once in a set.
 */
public class ErrorDetail {
    private final String property;
    private final String error;

    public ErrorDetail(String property, String error) {
        this.property = property;
        this.error = error;
    }

    public String getProperty() {
        return property;
    }

    public String getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ErrorDetail)) {
            return false;
        }
        ErrorDetail other = (ErrorDetail) o;
        // String.valueOf keeps a null property or error from throwing, and two nulls in the same
        // place compare equal.
        return String.valueOf(property).equals(String.valueOf(other.property))
                && String.valueOf(error).equals(String.valueOf(other.error));
    }

    @Override
    public int hashCode() {
        // Built from the same String.valueOf forms as equals, so equal details always share a hash
        // code, which is what lets a HashSet count them once.
        return String.valueOf(property).hashCode() * 31 + String.valueOf(error).hashCode();
    }
}
