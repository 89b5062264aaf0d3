/*
 * Date subclass with a factory for a year-month-day formatter; each call builds a new
 * SimpleDateFormat in the default locale.
 */
package no.dravanor.loyaltyapp.components.networking2.attributes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDate extends Date {

    public static SimpleDateFormat createFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
}
