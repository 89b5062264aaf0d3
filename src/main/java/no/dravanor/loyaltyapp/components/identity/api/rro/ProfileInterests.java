/*
 * Holds the member's interests as a list of strings and can turn them into an org.json object of
 * the form {"interests":[...]}.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInterests {

    @Expose
    @SerializedName("interests")
    private final List<String> interests = new ArrayList<>();

    /**
     * The elements are copied into an internal list, so later changes to the argument do not show
     * up here; a null argument throws NullPointerException.
     */
    public ProfileInterests(List<String> interests) {
        this.interests.addAll(interests);
    }

    public List<String> getInterests() {
        return interests;
    }

    public boolean isEmpty() {
        return interests.isEmpty();
    }

    /**
     * Uses a plain Gson without the Expose filter, so any other serializable fields added later
     * would also appear in the output. If the JSON cannot be parsed, an empty object is returned
     * instead of failing.
     */
    public JSONObject toJson() {
        final Gson gson = new GsonBuilder().create();
        String jsonString = gson.toJson(this);

        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
