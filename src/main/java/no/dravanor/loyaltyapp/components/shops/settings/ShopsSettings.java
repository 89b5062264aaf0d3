/*
 * Immutable holder of the search flag; ShopCollectionActivity builds its search menu only when it
 * is true.
 */
package no.dravanor.loyaltyapp.components.shops.settings;

/**
 * What the shop list screen offers besides the list, from Config.getShopsSettings().
 */
public class ShopsSettings {
    private final boolean searchEnabled;

    public ShopsSettings(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }
}
