/*
 * Gson model for one entry of the schema's "properties" object: its type, subtype, format, default
 * value, the allowed values from "enum", nested items, the "_meta" flags and two numeric limits.
 * Gson builds it through the implicit no-arg constructor, so field initializers apply before any
 * JSON values are set.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class ProfileProperty {
    private static final Gson REFLECTIVE_GSON;

    @Expose
    @SerializedName(value = "default")
    String defaultValue;

    @Expose
    @SerializedName(value = "format")
    String format;

    @Expose
    @SerializedName(value = "items")
    ProfilePropertyItems items;

    /**
     * Left at 0 when the key is absent, and minYearsSince works the same way.
     */
    @Expose
    @SerializedName(value = "maxItems")
    int maxItems;

    @Expose
    @SerializedName(value = "_meta")
    ProfilePropertyMeta meta;

    @Expose
    @SerializedName (value = "minYearsSince")
    int minYearsSince;

    @Expose
    @SerializedName(value = "subType")
    String subType;

    @Expose
    @SerializedName(value = "type")
    String type;

    @Expose
    @SerializedName(value = "enum")
    List<String> values;

    /**
     * Starts true, so a property without a "visibility" key counts as visible; only an explicit
     * false hides it.
     */
    @Expose
    @SerializedName(value = "visibility")
    boolean isVisible = true;

    static {


        // This Gson skips any field that lacks @Expose, and every mapped field here carries it.
        REFLECTIVE_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd").create();
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getFormat() {
        return this.format;
    }

    public ProfilePropertyItems getItems() {
        return this.items;
    }

    public int getMaxItems() {
        return this.maxItems;
    }

    public ProfilePropertyMeta getMeta() {
        return this.meta;
    }

    public int getMinYearsSince() {
        return this.minYearsSince;
    }

    public String getSubType() {
        return this.subType;
    }

    public String getType() {
        return this.type;
    }

    public List<String> getValues() {
        return this.values;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setItems(ProfilePropertyItems profilePropertyItems) {
        this.items = profilePropertyItems;
    }

    public void setMaxItems(int number) {
        this.maxItems = number;
    }

    public void setMeta(ProfilePropertyMeta meta) {
        this.meta = meta;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<String> list) {
        this.values = list;
    }
}
