/*
 * Immutable result of ErrorHandler: a field name, a string resource id and how to show them.
 */
package no.dravanor.loyaltyapp.components.identity.error_handler;

/**
 * An error ready to show: beside the field named fieldName, or as a message of its own.
 */
public class FieldError {
    /**
     * ErrorHandler picks MESSAGE whenever the field name is null or empty.
     */
    public enum DisplayType {
        FIELD_ERROR,
        MESSAGE
    }

    public final String fieldName;
    public final int messageRes;
    public final DisplayType displayType;

    public FieldError(String fieldName, int messageRes, DisplayType displayType) {
        this.fieldName = fieldName;
        this.messageRes = messageRes;
        this.displayType = displayType;
    }
}
