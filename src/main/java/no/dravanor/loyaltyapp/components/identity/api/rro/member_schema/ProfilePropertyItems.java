/*
 * Gson-mapped pair of fields read through getters; a key absent from the JSON leaves its field
 * null.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "items" of an array property: the type of each item and the options it may take.
 */
public class ProfilePropertyItems {

    @Expose
    @SerializedName(value = "type")
    String type;

    /**
     * The JSON key "enum" is a Java keyword, so SerializedName maps it to the field options.
     */
    @Expose
    @SerializedName(value = "enum")
    List<String> options;

    public String getType() {
        return this.type;
    }

    public List<String> getOptions() {
        return this.options;
    }
}
