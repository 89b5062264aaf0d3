/*
 * Gson adapters that treat a consents JSON object as an open map: every top-level key is read into
 * consents, and on output every map entry becomes a top-level key. REFLECTIVE_GSON handles the
 * fields marked with Expose, and since consents has no Expose annotation, the loops handle the
 * map.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserConsentsRRO {
    private static final Gson REFLECTIVE_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd").create();

    public LinkedHashMap<String, Object> getConsents() {
        return consents;
    }

    public void setConsents(LinkedHashMap<String, Object> consents) {
        this.consents = consents;
    }

    LinkedHashMap<String, Object> consents = new LinkedHashMap<>();

    public static class Deserializer implements JsonDeserializer<UserConsentsRRO> {
        @Override
        public UserConsentsRRO deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            // REFLECTIVE_GSON skips consents, so the object it returns starts with an empty map.
            // The loop then copies every key, and a duplicate key in the JSON keeps the last
            // value; a non-object input throws from getAsJsonObject.
            final UserConsentsRRO result = REFLECTIVE_GSON.fromJson(json, UserConsentsRRO.class);

            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                result.consents.put(
                        e.getKey(),
                        ctx.deserialize(e.getValue(), Object.class)
                );
            }

            return result;
        }
    }

    public static class Serializer implements JsonSerializer<UserConsentsRRO> {

        @Override
        public JsonElement serialize(UserConsentsRRO src, Type typeOfSrc, JsonSerializationContext ctx) {
            // The reflective tree has no consents entry, so each map entry is added to it
            // directly; for example, {marketing: true} is written as {"marketing": true}.
            final JsonElement tree = REFLECTIVE_GSON.toJsonTree(src);
            final JsonObject jsonObj = tree.getAsJsonObject();

            for (Map.Entry<String, Object> e : src.consents.entrySet()) {
                jsonObj.add(e.getKey(), ctx.serialize(e.getValue()));
            }

            return tree;
        }
    }
}
