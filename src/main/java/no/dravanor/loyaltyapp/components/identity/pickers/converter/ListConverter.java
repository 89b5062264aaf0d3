/*
 * Turns a list into one string by formatting each element with the element converter and joining
 * with ", ", and reverses this by splitting on that separator and parsing each piece.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ListConverter<T> implements Converter<List<T>> {

    private final String separator = ", ";
    private final Converter<T> elementConverter;

    public ListConverter(Converter<T> elementConverter) {
        this.elementConverter = elementConverter;
    }

    /**
     * The separator goes only between elements, so ["a","b"] gives "a, b" with no trailing
     * separator.
     */
    private String join(Iterable<String> elements) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String element : elements) {
            if (first) {
                first = false;
            } else {
                sb.append(separator);
            }
            sb.append(element);
        }
        return sb.toString();
    }

    @Override
    public String format(List<T> list) {
        return formatList(list);
    }

    public String formatList(List<T> list) {
        // Null or empty lists format to null rather than "", whereas parse maps null or "" to an
        // empty list.
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<String> elements = new ArrayList<>();
        for (T element : list) {
            elements.add(elementConverter.format(element));
        }
        return join(elements);
    }

    public List<T> parseList(String string) {
        if (string == null || string.isEmpty()) {
            return Collections.emptyList();
        }

        // split takes a regex, which ", " matches literally; any element whose text contains ", "
        // comes back as several elements, and trailing empty pieces are dropped.
        String[] elements = string.split(separator);
        List<T> list = new ArrayList<>();
        for (String element : elements) {
            list.add(elementConverter.parse(element));
        }
        return list;
    }

    @Override
    public List<T> parse(String string) {
        return parseList(string);
    }
}
