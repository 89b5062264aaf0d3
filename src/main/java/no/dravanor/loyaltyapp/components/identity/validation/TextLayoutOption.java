/*
 * Accepts every text, null and empty included, so only the field's own required rule can reject an
 * entry.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

/**
 * Free text: any entry passes; whether an empty one may is the field's own rule.
 */
public class TextLayoutOption implements LayoutOption {
    @Override
    public boolean isValid(String text) {
        return true;
    }
}
