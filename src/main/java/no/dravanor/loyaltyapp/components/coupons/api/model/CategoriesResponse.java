/*
 * A Gson model for the list of collections. getCategories never returns null: it gives an empty
 * list when the key is missing or null.
 */
package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Body of /offers/getactive.
 */
public class CategoriesResponse {
    @Expose @SerializedName("collections") List<Category> categories;

    public List<Category> getCategories() {
        return categories != null ? categories : Collections.<Category>emptyList();
    }
}
