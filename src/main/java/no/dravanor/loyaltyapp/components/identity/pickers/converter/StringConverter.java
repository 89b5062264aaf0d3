/*
 * Identity converter: format and parse both return the given string unchanged, null included.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converter;

class StringConverter implements Converter<String> {

    @Override
    public String format(String string) {
        return formatString(string);
    }

    public String formatString(String string) {
        return string;
    }

    @Override
    public String parse(String string) {
        return parseString(string);
    }

    public String parseString(String string) {
        return string;
    }
}
