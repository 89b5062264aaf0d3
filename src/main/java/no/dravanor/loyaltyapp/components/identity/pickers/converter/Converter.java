/*
 * Two-way mapping between a value of type T and its display text.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converter;

public interface Converter<T> {

    String format(T value);

    T parse(String string);

}
