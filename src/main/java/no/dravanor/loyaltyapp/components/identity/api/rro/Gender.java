/*
 * Maps the two genders between their API strings and their localized display strings. apiName is
 * the value stored in profile properties, and displayNameId is the string resource id used for
 * display.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import android.content.Context;
import android.content.res.Resources;

import no.dravanor.loyaltyapp.components.identity.AppResources;

public enum Gender {
    MAN(
            "Man",
            AppResources.Strings.gender_male
    ),

    WOMAN(
            "Woman",
            AppResources.Strings.gender_female
    );

    public String getApiName() {
        return apiName;
    }

    private final String apiName;
    private final int displayNameId;

    Gender(String apiName, int displayNameId) {
        this.apiName = apiName;
        this.displayNameId = displayNameId;
    }

    public String getDisplayName(Context context) {
        return context.getString(displayNameId);
    }

    /**
     * Matching is exact and case-sensitive: "Man" gives MAN, while "man", any unknown value or
     * null gives null, since equals returns false for null.
     */
    public static Gender fromApiName(String gender) {

        if (MAN.getApiName().equals(gender)) {
            return MAN;
        }

        if (WOMAN.getApiName().equals(gender)) {
            return WOMAN;
        }

        return null;
    }

    /**
     * Compares against the strings resolved from the given Resources, so the result depends on the
     * current locale; text shown under a different locale gives null.
     */
    public static Gender fromDisplayName(String gender, Resources resources) {
        if (gender == null) {
            return null;
        }

        if (resources.getString(MAN.displayNameId).equals(gender)) {
            return MAN;
        }

        if (resources.getString(WOMAN.displayNameId).equals(gender)) {
            return WOMAN;
        }

        return null;
    }
}
