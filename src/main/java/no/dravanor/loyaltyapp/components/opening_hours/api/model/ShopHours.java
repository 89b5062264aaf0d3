/*
 * Gson model for one pair of a name and an hours string. isClosed compares the hours text with
 * "closed" exactly, so "Closed" counts as not closed.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopHours {
    @SerializedName("hours")
    @Expose
    private String hours;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return this.name;
    }

    public String getHours() {
        return this.hours;
    }

    public boolean isClosed() {
        return this.hours.equals("closed");
    }
}
