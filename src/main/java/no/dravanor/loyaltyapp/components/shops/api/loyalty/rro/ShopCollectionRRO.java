/*
 * Holds the loyalty shops parsed from the stores response and keeps them in ItemCollection.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty.rro;

import java.util.List;

import no.dravanor.loyaltyapp.components.networking2.service.ItemCollection;

public class ShopCollectionRRO extends ItemCollection<ShopRRO> {
    public ShopCollectionRRO(List<ShopRRO> items) {
        super(items);
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the collections returned by getItems, so two instances holding
        // equal items are equal.
        return o instanceof ShopCollectionRRO && ((ShopCollectionRRO) o).getItems().equals(getItems());
    }
}
