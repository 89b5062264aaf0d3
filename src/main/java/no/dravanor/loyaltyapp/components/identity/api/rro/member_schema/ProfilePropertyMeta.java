/*
 * Gson model of a property's "_meta" object with two flags, active and readonly. Both are
 * primitives, so each reads as false when its key is missing.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePropertyMeta {

    @Expose
    @SerializedName(value = "active")
    boolean active;

    @Expose
    @SerializedName(value = "readonly")
    boolean readonly;

    public boolean isActive() {
        return this.active;
    }

    public boolean isReadonly() {
        return this.readonly;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public void setReadonly(boolean isReadonly) {
        this.readonly = isReadonly;
    }
}
