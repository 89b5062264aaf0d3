/*
 * Response saying whether a member exists and whether they can log in. Missing keys read as false.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberExistRRO {

    @Expose
    @SerializedName("exists")
    boolean exist;

    @Expose
    @SerializedName("can_login")
    boolean canLogin;

    public boolean exist() {
        return exist;
    }

    /**
     * True only when both flags are true; an existing member with can_login false gives false.
     */
    public boolean existAndCanLogin() {
        return exist && canLogin;
    }
}
