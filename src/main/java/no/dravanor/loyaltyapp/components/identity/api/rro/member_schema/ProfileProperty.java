package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.a.a_2;
import com.google.gson.a.c;
import com.google.gson.e;
import com.google.gson.f;

import java.util.List;

/**
 * Fields left unset keep their defaults: null strings and lists, 0 for maxItems and minYearsSince,
 * and isVisible true.
 */
public class ProfileProperty {
    private static final e REFLECTIVE_GSON;

    /**
     * Named defaultValue because "default" is a Java keyword and cannot be a field name.
     */
    @a_2
    @c(a = "default")
    String defaultValue;

    @a_2
    @c(a = "format")
    String format;

    @a_2
    @c(a = "items")
    ProfilePropertyItems items;

    /**
     * Stays 0 when unset, so 0 cannot be told apart from an explicit zero.
     */
    @a_2
    @c(a = "maxItems")
    int maxItems;

    @a_2
    @c(a = "_meta")
    ProfilePropertyMeta meta;

    /**
     * No setter exists; this value is only ever read here.
     */
    @a_2
    @c (a = "minYearsSince")
    int minYearsSince;

    @a_2
    @c(a = "subType")
    String subType;

    @a_2
    @c(a = "type")
    String type;

    /**
     * The list sits in a field named values while its annotation names "enum".
     */
    @a_2
    @c(a = "enum")
    List<String> values;

    /**
     * Starts true, so a property counts as visible unless set false; there is no setter.
     */
    @a_2
    @c(a = "visibility")
    boolean isVisible = true;

    static {


        REFLECTIVE_GSON = new f().a().a("yyyy-MM-dd").c();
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
