/*
 * Holds one interest as a pair of a user-facing display name and the name the API uses, and is
 * parcelable so it can be passed between Android components. Static helpers convert between lists:
 * findMatchingApiName filters a list of options down to those whose API name appears in a list of
 * strings, and the two toXList methods project a list of options onto one of its two names.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InterestOption implements Parcelable {
    public static final Creator<InterestOption> CREATOR = new Creator<InterestOption>() {
        @Override
        public InterestOption createFromParcel(Parcel in) {
            return new InterestOption(in);
        }

        @Override
        public InterestOption[] newArray(int size) {
            return new InterestOption[size];
        }
    };

    private String displayName;

    private String apiName;

    public InterestOption(String displayName, String apiName) {
        this.displayName = displayName;
        this.apiName = apiName;
    }

    /**
     * Reads the display name and then the API name, the order writeToParcel writes them; changing
     * one order without the other swaps the values.
     */
    protected InterestOption(Parcel in) {
        this.displayName = in.readString();
        this.apiName = in.readString();
    }

    public static List<InterestOption> findMatchingApiName(List<InterestOption> interests,
                                                           List<String> names) {
        List<InterestOption> result = new ArrayList<>();
        // A null option list or null name list gives an empty result instead of throwing. The
        // result follows the order of interests, not names; e.g. options [A/a, B/b] with names [b,
        // x] gives [B/b].
        if (interests != null && names != null) {
            for (InterestOption interest : interests) {
                if (names.contains(interest.getApiName())) {
                    result.add(interest);
                }
            }
        }
        return result;
    }

    public static List<String> toApiNameList(List<InterestOption> interests) {
        List<String> names = new ArrayList<>();
        // Unlike findMatchingApiName, a null list throws NullPointerException here.
        for (InterestOption interest : interests) {
            names.add(interest.apiName);
        }
        return names;
    }

    public static List<String> toDisplayNameList(List<InterestOption> interests) {
        List<String> names = new ArrayList<>();
        for (InterestOption interest : interests) {
            names.add(interest.displayName);
        }
        return names;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApiName() {
        return this.apiName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.apiName);
    }
}
