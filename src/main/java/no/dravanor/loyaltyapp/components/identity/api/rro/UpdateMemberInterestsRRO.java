/*
 * Body for updating only the interests, sent as properties with the single key "interests".
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateMemberInterestsRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;

    public static UpdateMemberInterestsRRO ForInterests(ProfileInterests interests) {
        UpdateMemberInterestsRRO bodyRRO = new UpdateMemberInterestsRRO();
        bodyRRO.properties = new HashMap<>();
        // The list stored here is the live list from ProfileInterests, not a copy, and a null
        // interests argument throws NullPointerException.
        bodyRRO.properties.put("interests", interests.getInterests());
        return bodyRRO;
    }
}
