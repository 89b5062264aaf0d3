/*
 * Gson model for one shop from the stores endpoint, exposed through the Shop interface.
 * @SerializedName maps JSON keys to fields, and most getters return those fields unchanged.
 * getShopPositionString is the one derived value, built from the first location and orgNum.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

public class ShopRRO implements Shop {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("phone")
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
    @SerializedName("postcode")
    private String zipCode;
    @Expose
    @SerializedName("openingHours")
    private String openingHours;
    /**
     * The constructor starts this as an empty list, and getShopPositionString still checks for
     * null.
     */
    @Expose
    @SerializedName("locations")
    private List<String> locations;
    @Expose
    @SerializedName("orgNum")
    private String orgNum;
    @Expose
    @SerializedName("url")
    private String url;

    public ShopRRO() {
        this.locations = new ArrayList<>();
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public String getCity() {
        return this.city;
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
        return this.openingHours;
    }

    @Override
    public String getShopPositionString() {
        // Only the first location is used, and any later entries are ignored.
        String str;
        if (this.locations != null && this.locations.size() > 0) {
            str = this.locations.get(0);
        } else {
            str = null;
        }
        // When neither part is present, the result is null, not an empty string.
        if (str == null && this.orgNum == null) {
            return null;
        }
        // When both parts are non-empty they are joined with a comma, e.g. locations ["North
        // wing"] and orgNum "987" give "North wing, 987".
        if (!(str == null || str.isEmpty() || this.orgNum == null || this.orgNum.isEmpty())) {
            return str + ", " + this.orgNum;
        }
        // Otherwise at least one side is null or empty. An empty or null location returns orgNum
        // as it is, which may itself be empty or null. Anything else returns the location. E.g. ""
        // with "987" gives "987", and "North wing" with "" gives "North wing".
        return (str == null || str.isEmpty()) ? this.orgNum : str;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getZipCode() {
        return this.zipCode;
    }
}
