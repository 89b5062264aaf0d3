/*
 * Matches a fixed list of profile attributes against raw selected values and keeps each attribute
 * whose value equals one of them. Integer attributes compare as whole-number strings, and string
 * attributes compare directly.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;

public class InterestPickerConverter implements Converter<List<ProfileAttribute>> {
    private final List<ProfileAttribute> entries;

    public InterestPickerConverter(List<ProfileAttribute> entries) {
        this.entries = entries;
    }

    @Override
    public String format(List<ProfileAttribute> set) {
        return null;
    }

    @Override
    public List<ProfileAttribute> parse(String s) {
        return null;
    }

    /**
     * Walks every entry against every value, so an entry is added once per matching value and
     * repeated values add it more than once. An empty values list gives an empty result.
     */
    public List<ProfileAttribute> filterSelected(List<Object> values) {
        List<ProfileAttribute> selected = new ArrayList<>();

        for (ProfileAttribute entry : entries) {
            for (Object value : values) {
                // For integer entries every value must be a Double, because the cast is unchecked:
                // 3.0 becomes intValue 3, then "3", which matches an entry whose value is "3".
                // Entries of any other type never match.
                if (entry.getType().equals("integer") ?
                        String.valueOf(((Double) value).intValue()).equals(entry.getValue()) :
                        entry.getType().equals("string") && entry.getValue().equals(value)
                ) {
                    selected.add(entry);
                }
            }
        }


        return selected;
    }


}
