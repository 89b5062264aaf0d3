/*
 * Base for formatters that produce a shop's row title and detail text. Subclasses get null-safe
 * and punctuation-trimming helpers.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

public abstract class ShopTextFormatter {

    public abstract String getDetails(Shop shop);

    protected final String trimPunctuation(String value) {
        // Removes at most one whitespace, comma or period at each end. For example, ", Main St."
        // becomes " Main St".
        Pattern pattern = Pattern.compile("^[\\s\n,.]|[\\s\n,.]$");
        Matcher matcher = pattern.matcher(value);
        return matcher.replaceAll("");
    }

    protected final String emptyIfNull(String value) {
        if (value == null) return "";
        else return value;
    }

    public String getShopName(Shop shop) {
        return emptyIfNull(shop.getName());
    }
}
