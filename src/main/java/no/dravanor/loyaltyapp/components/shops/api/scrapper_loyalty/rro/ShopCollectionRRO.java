/*
 * Gson model for the scrapper loyalty response, holding the array read from the "shops" key and
 * compared by its contents.
 */
package no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ShopCollectionRRO {
    @Expose
    @SerializedName("shops")
    private final List<ShopRRO> items;

    public ShopCollectionRRO(List<ShopRRO> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses List equality of getItems, which is order-sensitive and treats a null list
        // as empty.
        return o instanceof ShopCollectionRRO && ((ShopCollectionRRO) o).getItems().equals(getItems());
    }

    public List<ShopRRO> getItems() {
        // Falling back to an empty list keeps null out of the shop service's ArrayList copy.
        return this.items != null ? this.items : Collections.<ShopRRO>emptyList();
    }
}
