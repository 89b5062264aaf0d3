/*
 * A Gson adapter mapping true to 1, false to 0 and null to JSON null. A round trip through
 * BooleanDeserializer gives back the same value, since it reads 1 and 0 again.
 */
package no.dravanor.loyaltyapp.components.coupons.api.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes flags the way the server sends them: 1 or 0.
 */
public class BooleanSerializer implements JsonSerializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src ? 1 : 0);
    }
}
