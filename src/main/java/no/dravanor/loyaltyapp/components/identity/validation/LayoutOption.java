/*
 * The check behind each form validator; true means the field's text is acceptable.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

/**
 * Checks the text a form field holds.
 */
public interface LayoutOption {
    boolean isValid(String text);
}
