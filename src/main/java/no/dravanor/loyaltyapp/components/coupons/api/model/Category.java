/*
 * A Gson model of one collection: id, title and description strings plus its offers. getCoupons
 * gives an empty list when offers is absent, so callers can iterate without a null check; the
 * string getters may return null.
 */
package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * An offer collection: one tab of the categories screen.
 */
public class Category {
    @Expose @SerializedName("id") String id;
    @Expose @SerializedName("title") String title;
    @Expose @SerializedName("description") String description;
    @Expose @SerializedName("offers") List<Coupon> coupons;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Coupon> getCoupons() {
        return coupons != null ? coupons : Collections.<Coupon>emptyList();
    }
}
