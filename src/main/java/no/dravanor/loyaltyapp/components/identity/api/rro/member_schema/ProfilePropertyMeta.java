package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Both flags default to false, so an unset meta means inactive and not read-only.
 */
public class ProfilePropertyMeta {

    @a_2
    @c(a = "active")
    boolean active;

    @a_2
    @c(a = "readonly")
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
