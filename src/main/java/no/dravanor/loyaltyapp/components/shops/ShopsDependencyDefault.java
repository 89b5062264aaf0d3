/*
 * Used where the shops come from the scraper back ends: only the address is used, trimmed and
 * passed through trimPunctuation.
 */
package no.dravanor.loyaltyapp.components.shops;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

/**
 * Details for the scraper back ends, whose shops carry their locations as the address.
 */
public class ShopsDependencyDefault extends ShopTextFormatter {

    @Override
    public String getDetails(Shop shop) {
        return trimPunctuation(emptyIfNull(shop.getAddress()).trim());
    }
}
