/*
 * Gson mapping for the link body: the share link and its expiration date, both kept as raw
 * strings.
 */
package no.dravanor.loyaltyapp.components.referfriend.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RafCampaignLinkRRO {

    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("link")
    @Expose
    public String link;

}
