/*
 * Gson model for a named shop with its own list of ShopHours. hasNoHours calls isEmpty on that
 * list, so the hours key must have been present in the JSON.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopSchedule {
    @SerializedName("hours")
    @Expose
    private List<ShopHours> hours;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return this.name;
    }

    public List<ShopHours> getHours() {
        return this.hours;
    }

    public boolean hasNoHours() {
        return this.hours.isEmpty();
    }
}
