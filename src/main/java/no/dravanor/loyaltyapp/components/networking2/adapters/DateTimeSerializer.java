/*
 * Gson serializer that formats each date with one shared DateFormat and writes the result as a
 * JSON string.
 */
package no.dravanor.loyaltyapp.components.networking2.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

/**
 * Writes a date field of the given Date subclass (the class only types the registration) as text
 * in the given format.
 */
public class DateTimeSerializer<T extends Date> implements JsonSerializer<T> {

    private final DateFormat format;

    public DateTimeSerializer(DateFormat format, Class<T> type) {
        this.format = format;
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // Takes the format's lock because DateFormat is not thread-safe; a DateTimeAdapter given
        // the same instance takes the same lock.
        synchronized (format) {
            return new JsonPrimitive(format.format(src));
        }
    }
}
