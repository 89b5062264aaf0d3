/*
 * Checks that a whole text is a date in a strict format.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * A date written in the given format, as a whole and with no rolled-over days or months.
 */
public class DateLayoutOption implements LayoutOption {
    private final DateFormat format;

    public DateLayoutOption(DateFormat format) {
        this.format = format;
        // Switches off leniency on the passed format object itself, which the caller also holds,
        // so a 32nd day fails instead of rolling into the next month.
        this.format.setLenient(false);
    }

    @Override
    public boolean isValid(String text) {
        if (text == null) {
            return false;
        }
        ParsePosition position = new ParsePosition(0);
        // With a position, parse returns null instead of throwing; the index check rejects a valid
        // date followed by extra text.
        return format.parse(text, position) != null && position.getIndex() == text.length();
    }
}
