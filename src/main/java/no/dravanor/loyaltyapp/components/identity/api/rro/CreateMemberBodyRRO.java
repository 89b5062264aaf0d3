/*
 * Builds the registration request body from one of two identifiers. Each factory writes the
 * identifier into the caller's ProfilePersonalDetails, and properties then refers to that same
 * live map. The email path sends the password as password, and the msisdn path sends it as
 * registration_password.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

public class CreateMemberBodyRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("registration_password")
    public String registrationPassword;

    @Expose
    @SerializedName("consents")
    public HashMap<String, Object> consents;

    @Expose
    @SerializedName("send_unsubscribe_message")
    public boolean sendUnsubscribeMessage;

    public static CreateMemberBodyRRO ByEmail(
            String emailAddress,
            String password,
            ProfilePersonalDetails personalDetails,
            Boolean sendUnsubscribeMessage,
            HashMap<String, Object> consents) {

        CreateMemberBodyRRO bodyRRO = new CreateMemberBodyRRO();
        personalDetails.addProperty("email", emailAddress.toLowerCase());
        bodyRRO.consents = consents;
        bodyRRO.properties = personalDetails.getProperties();
        bodyRRO.password = password;
        // The Boolean is unboxed into a primitive here, so passing null throws
        // NullPointerException.
        bodyRRO.sendUnsubscribeMessage = sendUnsubscribeMessage;
        return bodyRRO;
    }

    public static CreateMemberBodyRRO ByMsisdn(
            AccountDetails account,
            String password,
            ProfilePersonalDetails personalDetails,
            Boolean sendUnsubscribeMessage,
            HashMap<String, Object> consents) {

        CreateMemberBodyRRO bodyRRO = new CreateMemberBodyRRO();
        // The account id is stored under "msisdn" in the caller's personalDetails, and the same
        // map becomes properties; registrationPassword is set while password stays null.
        personalDetails.addProperty("msisdn", account.getId());
        bodyRRO.properties = personalDetails.getProperties();
        bodyRRO.consents = consents;
        bodyRRO.registrationPassword = password;
        bodyRRO.sendUnsubscribeMessage = sendUnsubscribeMessage;
        return bodyRRO;
    }
}
