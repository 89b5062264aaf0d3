/*
 * Builds the member update body. validate_partially is false unless a factory sets it. properties
 * refers to the live map of the given ProfilePersonalDetails, or is null when none is given.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateMemberBodyRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;

    @Expose
    @SerializedName("consents")
    public HashMap<String, Object> consents;

    @Expose
    @SerializedName("validate_partially")
    public Boolean validatePartially = false;

    public static UpdateMemberBodyRRO ForProfilePartially(ProfilePersonalDetails personalDetails) {
        UpdateMemberBodyRRO bodyRRO = new UpdateMemberBodyRRO();
        bodyRRO.properties = personalDetails != null ? personalDetails.getProperties() : null;
        // This is the only factory that always asks for partial validation, whatever the
        // properties hold.
        bodyRRO.validatePartially = true;
        return bodyRRO;
    }

    public static UpdateMemberBodyRRO ForProfile(ProfilePersonalDetails personalDetails) {
        UpdateMemberBodyRRO bodyRRO = new UpdateMemberBodyRRO();
        bodyRRO.properties = personalDetails != null ? personalDetails.getProperties() : null;
        return bodyRRO;
    }

    /**
     * validatePartially becomes true only when personalDetails is null, which is the consents-only
     * update; when properties are present the flag stays false.
     */
    public static UpdateMemberBodyRRO ForProfile(ProfilePersonalDetails personalDetails, HashMap<String, Object> consents) {
        UpdateMemberBodyRRO bodyRRO = new UpdateMemberBodyRRO();
        bodyRRO.properties = personalDetails != null ? personalDetails.getProperties() : null;
        bodyRRO.validatePartially = personalDetails == null;
        bodyRRO.consents = consents == null ? null : consents;
        return bodyRRO;
    }
}
