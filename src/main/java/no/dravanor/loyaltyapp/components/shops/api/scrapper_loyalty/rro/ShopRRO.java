/*
 * Gson model for one shop from the scrapper loyalty endpoint, exposed as a Shop. Contact number,
 * email, id, name and URL come straight from JSON. Address, city, zip code and opening hours
 * always return null, and the position string is derived from the first location and orgNum.
 */
package no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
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
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("locations")
    private List<String> locations;
    @Expose
    @SerializedName("orgNum")
    private String orgNum;

    /**
     * The empty default makes a shop with no parsed locations behave like one with an empty list.
     */
    public ShopRRO() {
        this.locations = new ArrayList<>();
    }

    @Override
    public String getAddress() {
        return null;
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
        String str;
        if (this.locations != null && this.locations.size() > 0) {
            str = this.locations.get(0);
        } else {
            str = null;
        }
        if (str == null && this.orgNum == null) {
            return null;
        }
        // Unlike the loyalty model, empty strings count as present here. When exactly one part is
        // null the other is returned, e.g. location "" with orgNum null gives "".
        if (str == null || this.orgNum == null) {
            return str == null ? this.orgNum : str;
        }
        // When both parts are non-null they are joined even if one is empty, so location "" with
        // orgNum "987" gives ", 987".
        return str + ", " + this.orgNum;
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
