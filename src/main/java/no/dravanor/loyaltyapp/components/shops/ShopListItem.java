/*
 * Represents one row of the shop list, which is either a shop or, when the shop is null, a header
 * holding an uppercase initial. The two factory methods turn an ordered shop list into rows, with
 * or without headers. The getters enforce the kind, so callers check isShopItem first.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

public class ShopListItem {
    private final Shop shop;
    private final int position;
    private final String letter;

    public ShopListItem(Shop shop, int position, String letter) {
        this.shop = shop;
        this.position = position;
        this.letter = letter;
    }

    public static List<ShopListItem> createItems(List<Shop> shops) {
        List<ShopListItem> items = new ArrayList<>();
        int position = 0;
        for (Shop shop : shops) {
            items.add(new ShopListItem(shop, position, null));
            position++;
        }
        return items;
    }

    /**
     * Inserts a header whenever a shop's uppercased initial differs from the previous shop's, so
     * the input must already be grouped by initial and every name must be non-empty. Example:
     * "apple", "Avocado", "banana" gives header A at 0, apple at 1, Avocado at 2, header B at 3
     * and banana at 4.
     */
    public static List<ShopListItem> createItemsWithHeaders(List<Shop> shops) {
        List<ShopListItem> items = new ArrayList<>();
        int position = 0;
        char letter = '_';
        for (Shop shop : shops) {
            if (Character.toUpperCase(shop.getName().charAt(0)) == letter) {
                items.add(new ShopListItem(shop, position, null));
                position++;
                continue;
            }
            letter = Character.toUpperCase(shop.getName().charAt(0));
            items.add(new ShopListItem(null, position, shop.getName().substring(0, 1).toUpperCase()));
            items.add(new ShopListItem(shop, position + 1, null));
            position += 2;
        }
        return items;
    }

    public boolean isShopItem() {
        return shop != null;
    }

    /**
     * Throws for headers, which have no shop.
     */
    public Shop getShop() {
        if (shop == null) {
            throw new IllegalStateException("This item is a header letter!");
        }
        return shop;
    }

    public String getLetter() {
        if (shop != null) {
            throw new IllegalStateException("This item is a shop!");
        }
        return letter;
    }
}
