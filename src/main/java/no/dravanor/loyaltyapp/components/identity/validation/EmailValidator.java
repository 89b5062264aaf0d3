/*
 * Validates e-mail text against the platform's address pattern, and detects the member-not-found
 * error in an API error body.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import android.util.Patterns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks e-mail addresses, and reads the members API's "member not found" error body:
 * {"errors": {"email": [{"error_type": "member_not_found"}]}}.
 */
public class EmailValidator implements LayoutOption {
    @Override
    public boolean isValid(String email) {
        // Trims the text before matching, so blanks around an otherwise valid address still pass;
        // null fails.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public boolean isMemberNotFoundBody(String body) {
        try {
            // A body that is not JSON, or that lacks the errors object or its email array, throws
            // JSONException and so yields false.
            JSONArray errors = new JSONObject(body).getJSONObject("errors").getJSONArray("email");
            for (int i = 0; i < errors.length(); i++) {
                // optString gives an empty string for a missing error_type, so such an entry never
                // matches.
                if ("member_not_found".equals(errors.getJSONObject(i).optString("error_type"))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
