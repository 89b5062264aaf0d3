/*
 * Request body for a password grant. grant_type is always set to "password", and the identifier is
 * sent together with its identifier_type.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationBodyRRO {
    /**
     * These three static strings are the identifier_type values declared here; the constructor
     * accepts any string and does not check it against them.
     */
    public static String IDENTIFIER_MSISDN = "msisdn";
    public static String IDENTIFIER_EMAIL = "email";
    public static String IDENTIFIER_ID = "id";

    @Expose
    @SerializedName("grant_type")
    final String grantType;

    @Expose
    @SerializedName("identifier")
    final String identifier;

    @Expose
    @SerializedName("password")
    final String password;

    @Expose
    @SerializedName("identifier_type")
    final String identifierType;

    public AuthenticationBodyRRO(String identifier, String password, String identifierType) {
        this.grantType = "password";
        this.identifier = identifier;
        this.password = password;
        this.identifierType = identifierType;
    }
}
