/*
 * Gson model of the member schema document, holding the JSON-schema style keys ("$schema", "type",
 * "properties", "required", "version") together with consents, their order, the default and
 * available languages, and the item lists under "products". It only holds data. Gson reads and
 * writes the fields directly by their serialized names, so the setters play no part in parsing.
 * The "properties" object becomes a ProfileProperties, whose own Deserializer must be registered
 * with the Gson in use for that object to fill its map.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MemberSchemaRRO {

    /**
     * LinkedHashMap keeps the consents in JSON key order. The values are untyped, so Gson fills
     * them with its generic maps, lists, strings, numbers and booleans.
     */
    @Expose
    @SerializedName(value = "consents")
    LinkedHashMap<String, Object> consents;

    /**
     * Starts as an empty list, so it is not null when the JSON has no "consents_order" key.
     */
    @Expose
    @SerializedName(value = "consents_order")
    List<String> consentsOrder = new ArrayList<>();

    @Expose
    @SerializedName(value = "default_language")
    String defaultLanguage;

    /**
     * Read from the "products" key, not from a key named after the field.
     */
    @Expose
    @SerializedName(value = "products")
    FormItemsOrder itemsOrder;

    @Expose
    @SerializedName(value = "languages")
    List<String> languages;

    /**
     * Parsed by ProfileProperties.Deserializer when that adapter is registered.
     */
    @Expose
    @SerializedName(value = "properties")
    ProfileProperties profileProperties;

    @Expose
    @SerializedName(value = "required")
    List<String> required;

    @Expose
    @SerializedName(value = "$schema")
    String schema;

    @Expose
    @SerializedName(value = "type")
    String type;

    @Expose
    @SerializedName(value = "version")
    String version;

    private static final Gson REFLECTIVE_GSON;

    static {

        REFLECTIVE_GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    }

    public LinkedHashMap<String, Object> getConsents() {
        return consents;
    }

    public List<String> getConsentsOrder() {
        return consentsOrder;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public FormItemsOrder getItemsOrder() {
        return itemsOrder;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public ProfileProperties getProfileProperties() {
        return profileProperties;
    }

    public List<String> getRequired() {
        return required;
    }

    public String getSchema() {
        return schema;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setConsents(LinkedHashMap<String, Object> consents) {
        this.consents = consents;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setItemsOrder(FormItemsOrder formItemsOrder) {
        itemsOrder = formItemsOrder;
    }

    public void setLanguages(List<String> list) {
        languages = list;
    }

    public void setProfileProperties(ProfileProperties profileProperties) {
        this.profileProperties = profileProperties;
    }

    public void setRequired(List<String> list) {
        required = list;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
