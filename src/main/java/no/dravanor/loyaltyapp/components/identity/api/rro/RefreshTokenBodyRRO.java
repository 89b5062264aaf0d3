/*
 * Request body that exchanges a refresh token for a new access token. grant_type is always set to
 * "refresh_token".
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenBodyRRO {
    @Expose
    @SerializedName("grant_type")
    final String grantType;

    @Expose
    @SerializedName("refresh_token")
    final String refreshToken;

    public RefreshTokenBodyRRO(String refreshToken) {
        this.grantType = "refresh_token";
        this.refreshToken = refreshToken;
    }
}
