/*
 * Gson model for one scraper shop, adapted to the Shop interface. The scraper supplies no city,
 * zip code, opening hours or position, so those getters always return null. The address is built
 * by joining the locations list, since there is no dedicated address field.
 */
package no.dravanor.loyaltyapp.components.shops.api.scraper.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

public class ShopRRO implements Shop {
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("external_url")
    private String externalUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("locations")
    private List<String> locations;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;

    @Override
    public String getAddress() {
        // A missing locations list yields null, but an empty list yields an empty string.
        if (this.locations == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String location : this.locations) {
            // The separator goes only between entries, e.g. ["North wing", "Level 2"] gives "North
            // wing, Level 2".
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(location);
        }
        return sb.toString();
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getContactNumber() {
        return this.contactNumber;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    public String getExternalUrl() {
        return this.externalUrl;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getOpeningHours() {
        return null;
    }

    @Override
    public String getShopPositionString() {
        return null;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getZipCode() {
        return null;
    }
}
