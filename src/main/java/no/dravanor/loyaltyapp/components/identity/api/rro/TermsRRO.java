/*
 * One terms translation as returned by the API. The terms text is kept exactly as received in
 * termsHtml, and numeric keys that are missing read as 0.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsRRO {
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("community_id")
    public int communityId;

    @Expose
    @SerializedName("language")
    public String language;

    @Expose
    @SerializedName("terms")
    public String termsHtml;
}
