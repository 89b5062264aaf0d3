/*
 * Stateless: each call builds a new list from the given one and leaves the input unchanged; the
 * shops list itself must not be null.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

/**
 * Keeps the shops whose name contains the query, ignoring case (an empty or null query keeps all),
 * sorted A-Z by name so that letter headers group them.
 */
public class DefaultShopFilter implements ShopFilter {

    @Override
    public List<Shop> filter(List<Shop> shops, String query) {
        // A null query and one of only spaces both become "", which every non-empty name contains.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        List<Shop> matches = new ArrayList<>();
        for (Shop shop : shops) {
            String name = shop.getName();
            // Shops with a null or empty name are dropped even for an empty query, which also
            // guarantees that the comparator below never sees a null name.
            if (name != null && !name.isEmpty() && name.toLowerCase(Locale.getDefault()).contains(needle)) {
                matches.add(shop);
            }
        }
        // Collections.sort is stable, so names that are equal ignoring case keep their input
        // order.
        Collections.sort(matches, new Comparator<Shop>() {
            @Override
            public int compare(Shop first, Shop second) {
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
        return matches;
    }
}
