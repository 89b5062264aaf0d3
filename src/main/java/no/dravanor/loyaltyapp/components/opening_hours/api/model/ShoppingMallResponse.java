/*
 * Gson model of the whole shopping mall reply. The JSON keys say "irregular" where the fields and
 * getters say "exceptional", so a key change belongs in the SerializedName values, not in the
 * field names.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingMallResponse {
    @SerializedName("irregular_days")
    @Expose
    private List<ShopHours> exceptionalDays;
    @SerializedName("irregular_shops")
    @Expose
    private List<ShopSchedule> exceptionalShops;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("regular_opening_hours")
    @Expose
    private List<ShopHours> openingHours;
    /**
     * This key holds plain ShopHours entries, not ShopSchedule, so each shop listed for today
     * carries one hours string rather than a list.
     */
    @SerializedName("today_irregular_shops")
    @Expose
    private List<ShopHours> todayExceptionalShops;

    public List<ShopHours> getOpeningHours() {
        return this.openingHours;
    }

    public List<ShopHours> getExceptionalDays() {
        return this.exceptionalDays;
    }

    public List<ShopHours> getTodayExceptionalShops() {
        return this.todayExceptionalShops;
    }

    public List<ShopSchedule> getExceptionalShops() {
        return this.exceptionalShops;
    }
}
