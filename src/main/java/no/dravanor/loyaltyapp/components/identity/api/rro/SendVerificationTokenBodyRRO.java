/*
 * Empty-argument request body whose single for_mobile_app flag is always true.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendVerificationTokenBodyRRO {
    @Expose
    @SerializedName("for_mobile_app")
    final boolean forMobileApp;

    public SendVerificationTokenBodyRRO() {
        this.forMobileApp = true;
    }
}
