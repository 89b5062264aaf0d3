/*
 * Static entry points to the package-private converters, so callers outside the package obtain
 * them here.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converter;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class Converters {
    public static final Converter<String> STRING_CONVERTER = new StringConverter();
    /**
     * Must stay below STRING_CONVERTER: static fields initialise in order, and listConverter would
     * otherwise wrap null.
     */
    public static final Converter<List<String>> STRING_LIST_CONVERTER = Converters.listConverter(STRING_CONVERTER);

    public static Converter<Date> dateConverter(DateFormat dateFormat) {
        return new DateConverter(dateFormat);
    }

    public static <E> Converter<List<E>> listConverter(Converter<E> elementConverter) {
        return new ListConverter<>(elementConverter);
    }
}
