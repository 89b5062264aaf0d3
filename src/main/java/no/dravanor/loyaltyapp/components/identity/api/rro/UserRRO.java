/*
 * Member response. Its nested properties and consents objects are parsed by whatever adapters the
 * Gson in use has registered for UserProfileRRO and UserConsentsRRO, and it also carries the
 * member and person ids and the SMS status.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRRO {

    @Expose
    @SerializedName("properties")
    private final UserProfileRRO properties;

    @Expose
    @SerializedName("consents")
    private final UserConsentsRRO consents;

    @Expose
    @SerializedName("id")
    private int memberId;

    @Expose
    @SerializedName("person_id")
    private int personId;

    @Expose
    @SerializedName("sms_status")
    private String smsStatus;

    public UserRRO(UserProfileRRO properties, UserConsentsRRO consents) {
        this.properties = properties;
        this.consents = consents;
    }

    public UserConsentsRRO getConsents() {
        return consents;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getPersonId() {
        return personId;
    }

    public UserProfileRRO getProfile() {
        return properties;
    }

    public boolean hasVerifiedMsisdn() {
        // The check ignores case, so "Verified" passes, while a null or missing sms_status gives
        // false.
        return "verified".equalsIgnoreCase(smsStatus);
    }
}
