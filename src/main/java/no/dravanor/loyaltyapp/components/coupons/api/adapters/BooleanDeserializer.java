/*
 * A Gson adapter mapping JSON booleans, numbers and strings to Boolean. JSON null gives null, and
 * an array or object fails in getAsJsonPrimitive.
 */
package no.dravanor.loyaltyapp.components.coupons.api.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads the server's flags, which come as true/false, 1/0 or their strings.
 */
public class BooleanDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isNumber()) {
            // Any non-zero number is true, for example 2 or -1; only 0 is false.
            return value.getAsInt() != 0;
        }
        String text = value.getAsString().trim();
        if ("1".equals(text) || "true".equalsIgnoreCase(text)) {
            return true;
        }
        // Blank text counts as false, since "" and "  " both trim to empty.
        if ("0".equals(text) || "false".equalsIgnoreCase(text) || text.isEmpty()) {
            return false;
        }
        // Any other text, such as "yes", fails the whole parse with JsonParseException.
        throw new JsonParseException("Not a boolean: " + text);
    }
}
