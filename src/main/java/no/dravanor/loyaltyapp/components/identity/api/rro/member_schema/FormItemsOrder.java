/*
 * Gson model holding two string lists read from the JSON keys "android" and "default"; it has no
 * logic, and a list is null when its key is absent.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormItemsOrder {

    @Expose
    @SerializedName(value = "android")
    public List<String> androidValues;

    @Expose
    @SerializedName(value = "default")
    public List<String> defaultValues;
}
