/*
 * Passes a field path and the shared string converter to ProfileFieldBinder for String values.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converters;

public class StringPicker extends ProfileFieldBinder<String> {
    public StringPicker(String fieldPath) {
        super(fieldPath, Converters.STRING_CONVERTER);
    }
}
