/*
 * Maps ProfileAttribute items from a fixed list to their labels and back: parse finds the item
 * whose value or label equals the text. For type "integer" the value is compared in Double form.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converter;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class ProfileItemConverter implements Converter<ProfileAttribute> {

    private final List<ProfileAttribute> items;
    private final String type;


    public ProfileItemConverter(List<ProfileAttribute> items, String type) {
        this.items = items;
        this.type = type;
    }

    private boolean matches(String value, ProfileAttribute item) {
        // type must not be null. For "integer", a value of 3 becomes "3.0" through Double.valueOf
        // and toString, so the text "3" can match only through the label.
        if (type.equals("integer")) {
            return Double.valueOf(item.getValue()).toString().equals(value) ||
                    (item.getLabel() != null && item.getLabel().equals(value));
        } else {
            return item.getValue().equals(value) || (item.getLabel() != null && item.getLabel().equals(value));
        }
    }

    @Override
    public String format(ProfileAttribute item) {
        return formatItem(item);
    }

    public String formatItem(ProfileAttribute item) {
        return item.getLabel();
    }

    public ProfileAttribute findItem(String value) {
        // No early exit: when several items match, the last one wins; no match returns null.
        ProfileAttribute selected = null;
        for (ProfileAttribute item : items) {
            if (matches(value, item)) {
                selected = item;
            }

        }
        return selected;
    }

    @Override
    public ProfileAttribute parse(String string) {
        return findItem(string);
    }
}
