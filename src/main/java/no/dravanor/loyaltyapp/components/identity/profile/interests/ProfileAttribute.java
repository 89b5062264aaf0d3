/*
 * Parcelable option of a profile schema property that holds an API value, a display label and the
 * property type, none of which can change after construction. Equality and hashing use only value
 * and type, so two options that differ only in label count as the same. The label is what toString
 * returns, so it is the text shown wherever the option is turned into a string.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a schema property: the value sent to the API, its translated label and the
 * property's type. Two attributes are equal when value and type are.
 */
public class ProfileAttribute implements Parcelable {
    /**
     * Reads the three strings back in the order writeToParcel wrote them (value, label, type);
     * changing one order without the other would swap the fields.
     */
    public static final Creator<ProfileAttribute> CREATOR = new Creator<ProfileAttribute>() {
        @Override
        public ProfileAttribute createFromParcel(Parcel in) {
            return new ProfileAttribute(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ProfileAttribute[] newArray(int size) {
            return new ProfileAttribute[size];
        }
    };

    private final String value;
    private final String label;
    private final String type;

    public ProfileAttribute(String value, String label, String type) {
        this.value = value;
        this.label = label;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProfileAttribute)) {
            return false;
        }
        ProfileAttribute other = (ProfileAttribute) o;
        return equal(value, other.value) && equal(type, other.type);
    }

    /**
     * Compares two strings when either may be null: two nulls match, and a null never matches a
     * non-null.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal attributes get the same
        // hash; a null field counts as 0.
        return (value == null ? 0 : value.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(label);
        dest.writeString(type);
    }
}
