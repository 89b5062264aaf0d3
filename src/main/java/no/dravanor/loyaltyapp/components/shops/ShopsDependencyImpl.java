/*
 * Used for the loyalty back end; zip and city are joined into one place string and added after the
 * address.
 */
package no.dravanor.loyaltyapp.components.shops;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

/**
 * Details for the loyalty back end: "address, zip city", leaving out the parts that are blank.
 */
public class ShopsDependencyImpl extends ShopTextFormatter {

    @Override
    public String getDetails(Shop shop) {
        String address = trimPunctuation(emptyIfNull(shop.getAddress()).trim());
        // Trimmed after joining, so a blank zip leaves only the city. Example: zip "" and city
        // "Bergen" give "Bergen".
        String place = (emptyIfNull(shop.getZipCode()).trim() + " " + emptyIfNull(shop.getCity()).trim()).trim();
        // With no address only the place is returned, and with neither the result is "".
        if (address.isEmpty()) return place;
        if (place.isEmpty()) return address;
        return address + ", " + place;
    }
}
