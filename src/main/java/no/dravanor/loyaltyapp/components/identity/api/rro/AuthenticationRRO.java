/*
 * Token response read by Gson from snake_case keys. A key missing from the JSON leaves its string
 * field null or its int field 0, so a 0 in expiresIn or createdAt cannot be told apart from an
 * absent value.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationRRO {

    @Expose
    @SerializedName("access_token")
    public String accessToken;

    @Expose
    @SerializedName("token_type")
    public String tokenType;

    @Expose
    @SerializedName("expires_in")
    public int expiresIn;

    @Expose
    @SerializedName("refresh_token")
    public String refreshToken;

    @Expose
    @SerializedName("created_at")
    public int createdAt;

    @Expose
    @SerializedName("resource_owner_id")
    public int resourceOwnerId;
}
