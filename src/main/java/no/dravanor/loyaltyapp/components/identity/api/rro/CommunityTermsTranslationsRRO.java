/*
 * Response wrapper whose community_terms_translation object is parsed into a TermsRRO. The terms
 * field stays null when the key is missing.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTermsTranslationsRRO {
    @Expose
    @SerializedName("community_terms_translation")
    public TermsRRO terms;

}
