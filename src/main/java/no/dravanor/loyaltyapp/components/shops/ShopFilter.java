/*
 * Contract for narrowing a shop list by a text query, returning the kept shops.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

public interface ShopFilter {
    List<Shop> filter(List<Shop> shops, String query);
}
