/*
 * Maps schema property names to ProfileProperty objects, read from the JSON "properties" object.
 * The nested Deserializer walks each entry of that object and hands each value back to the
 * deserialization context, so every ProfileProperty is built by the surrounding Gson with its
 * field mappings. Because the map is a LinkedTreeMap, properties come back in the order they
 * appeared in the JSON.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public class ProfileProperties {
    private static final Gson REFLECTIVE_GSON;
    /**
     * Insertion-ordered, so iteration follows the JSON key order. put with an existing name
     * replaces the earlier property.
     */
    LinkedTreeMap<String, ProfileProperty> properties = new LinkedTreeMap();

    static {
        REFLECTIVE_GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    }

    public static class Deserializer implements JsonDeserializer<ProfileProperties> {

        @Override
        public ProfileProperties deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            ProfileProperties profileProperties = new ProfileProperties();
            // getAsJsonObject throws IllegalStateException when the element is not a JSON object,
            // for example an array.
            Iterator iterator = jsonElement.getAsJsonObject().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Each value is deserialized through the context rather than by hand, so nested
                // items and _meta objects use the same Gson configuration.
                profileProperties.properties.put((String) entry.getKey(), (ProfileProperty) jsonDeserializationContext.deserialize((JsonElement) entry.getValue(), ProfileProperty.class));
            }
            return profileProperties;
        }
    }

    /**
     * Returns null for a name that is not in the map.
     */
    public ProfileProperty get(String name) {
        return this.properties.get(name);
    }

    public LinkedTreeMap<String, ProfileProperty> getProperties() {
        return this.properties;
    }

    public void put(String name, ProfileProperty property) {
        this.properties.put(name, property);
    }
}
