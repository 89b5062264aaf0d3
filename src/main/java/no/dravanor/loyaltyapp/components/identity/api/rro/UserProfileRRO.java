/*
 * Gson adapters that treat a profile JSON object as an open property map. Every top-level key is
 * read into properties, and every property is written back as a top-level key.
 * ProfilePersonalDetails copies this map, so the order read here is the order it keeps.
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
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.Map;

public class UserProfileRRO {
    private static final Gson REFLECTIVE_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd").create();

    /**
     * Has no Expose annotation, so REFLECTIVE_GSON ignores it and only the custom adapters fill or
     * write it.
     */
    LinkedTreeMap<String, Object> properties = new LinkedTreeMap<>();

    public ProfilePersonalDetails getPersonalDetails() {
        return new ProfilePersonalDetails(this);
    }

    public LinkedTreeMap<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(LinkedTreeMap<String, Object> properties) {
        this.properties = properties;
    }

    public static class Deserializer implements JsonDeserializer<UserProfileRRO> {
        @Override
        public UserProfileRRO deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            // The reflective parse only builds the instance with an empty properties map. The loop
            // then adds each key in document order, with the values converted to plain Gson types
            // by ctx. Input that is not a JSON object throws from getAsJsonObject.
            final UserProfileRRO result = REFLECTIVE_GSON.fromJson(json, UserProfileRRO.class);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                result.properties.put(
                        e.getKey(),
                        ctx.deserialize(e.getValue(), Object.class)
                );
            }

            return result;
        }
    }

    public static class Serializer implements JsonSerializer<UserProfileRRO> {

        @Override
        public JsonElement serialize(UserProfileRRO src, Type typeOfSrc, JsonSerializationContext ctx) {
            // Starts from the reflective tree, which holds no properties, then adds each entry
            // through ctx. For example, {first_name: "Ada"} becomes {"first_name": "Ada"}; a key
            // that matches an exposed field name would overwrite it.
            final JsonElement tree = REFLECTIVE_GSON.toJsonTree(src);
            final JsonObject jsonObj = tree.getAsJsonObject();

            for (Map.Entry<String, Object> e : src.properties.entrySet()) {
                jsonObj.add(e.getKey(), ctx.serialize(e.getValue()));
            }

            return tree;
        }
    }
}
