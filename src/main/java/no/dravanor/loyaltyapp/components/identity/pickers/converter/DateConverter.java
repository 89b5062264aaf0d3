/*
 * Converter over a supplied DateFormat: format delegates directly, while parse turns unparseable
 * or null text into null instead of throwing.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

class DateConverter implements Converter<Date> {
    private final DateFormat formatter;

    public DateConverter(DateFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(Date date) {
        return formatDate(date);
    }

    public String formatDate(Date date) {
        // Not guarded: a null date goes straight to DateFormat.format.
        return formatter.format(date);
    }
    public Date parseDate(String dateString) {
        try {
            return formatter.parse(dateString);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Date parse(String string) {
        return parseDate(string);
    }
}
