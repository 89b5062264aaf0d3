/*
 * Gson deserializer that parses a JSON string with one shared DateFormat and copies the resulting
 * instant into a fresh instance of the configured Date subclass.
 */
package no.dravanor.loyaltyapp.components.networking2.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Reads a date field written with the given format into the given Date subclass (which needs a
 * no-argument constructor).
 */
public class DateTimeAdapter<T extends Date> implements JsonDeserializer<T> {

    private final DateFormat format;
    private final Class<T> type;

    public DateTimeAdapter(DateFormat format, Class<T> type) {
        this.format = format;
        this.type = type;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // Creates a new instance for each value through its no-argument constructor; the class
            // stored at construction decides the type, not the typeOfT that Gson passes.
            T date = type.newInstance();
            // DateFormat is not thread-safe and this one instance serves every call, so parsing
            // happens under its lock.
            synchronized (format) {
                date.setTime(format.parse(json.getAsString()).getTime());
            }
            return date;
        } catch (ParseException | InstantiationException | IllegalAccessException e) {
            // Both parse failures and construction failures become a JsonParseException, with the
            // raw text as its message and the original exception as its cause.
            throw new JsonParseException(json.getAsString(), e);
        }
    }
}
