/*
 * Parses a JSON error body of the form {"errors": {...}}, keeping no state between calls. Both
 * duplicate checks read the same "msisdn" array under "errors" and report whether any entry's
 * error_type is "duplicated_member", so they return the same answer for the same input.
 * parseErrors walks errors.properties, skips interests and turns the first entry of each field
 * array into an ErrorDetail. JSONException is printed and swallowed, so malformed input gives
 * false or a possibly partial set.
 */
package no.dravanor.loyaltyapp.components.identity.storage;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;

public class MsisdnErrorParser implements ErrorParser {

    private final String errorsKey = "errors";
    private final String propertiesKey = "properties";
    private final String interestsKey = "interests";
    private final String propertyKey = "property";
    private final String errorKey = "error";
    private final String duplicatedMemberValue = "duplicated_member";

    @Override
    public boolean hasEmailDuplicate(String _errors) {
        // The argument must be non-null; an empty string counts as no errors and is not parsed.
        if (_errors.isEmpty()) {
            return false;
        }

        try {
            final JSONObject jsonObject = new JSONObject(_errors);
            final JSONObject errorObject = (JSONObject) jsonObject.get(this.errorsKey);

            final JSONArray emailArray = errorObject.getJSONArray("msisdn");

            if (emailArray.length() == 0) {
                return false;
            }

            for (int i = 0; i < emailArray.length(); ++i) {
                final JSONObject emailObject = emailArray.getJSONObject(i);

                // An entry without error_type makes get throw, which ends the scan with false even
                // if a later entry matches; [{"error_type":"duplicated_member"}] returns true.
                if (emailObject.get("error_type").equals(this.duplicatedMemberValue)) {
                    return true;
                }
            }

            return false;
        } catch (JSONException e) {
            e.printStackTrace();

            return false;
        }
    }

    @Override
    public boolean hasMsisdnDuplicate(String _errors) {
        // The same non-null precondition and empty-string shortcut apply here.
        if (_errors.isEmpty()) {
            return false;
        }

        try {
            final JSONObject jsonObject = new JSONObject(_errors);
            final JSONObject errorObject = (JSONObject) jsonObject.get(this.errorsKey);

            final JSONArray mobileArray = errorObject.getJSONArray("msisdn");

            if (mobileArray.length() == 0) {
                return false;
            }

            for (int i = 0; i < mobileArray.length(); ++i) {
                final JSONObject emailObject = mobileArray.getJSONObject(i);

                if (emailObject.get("error_type").equals(this.duplicatedMemberValue)) {
                    return true;
                }
            }

            return false;
        } catch (JSONException e) {
            e.printStackTrace();

            return false;
        }
    }

    @Override
    public Set<ErrorDetail> parseErrors(String _errors) {
        final Set<ErrorDetail> errorDetails = new HashSet<>();

        if (_errors.isEmpty()) {
            return errorDetails;
        }

        try {
            final JSONObject jsonObject = new JSONObject(_errors);
            // A missing errors or errors.properties object throws here, and the empty set is
            // returned.
            final JSONObject childObject = jsonObject.getJSONObject(this.errorsKey);
            final JSONObject propertiesObject = childObject.getJSONObject(this.propertiesKey);

            Iterator<String> propertyKeys = propertiesObject.keys();

            while (propertyKeys.hasNext()) {
                String propertyKey = propertyKeys.next();

                // The match is case-insensitive, so "Interests" is skipped too.
                if (propertyKey.equalsIgnoreCase(this.interestsKey)) {
                    // Ignore interests.
                    continue;
                }

                final JSONArray propertyArray = propertiesObject.getJSONArray(propertyKey);

                if (propertyArray == null) {
                    continue;
                }

                if (propertyArray.length() > 0) {
                    // Only the first entry of each array is used;
                    // {"msisdn":[{"property":"msisdn","error":"invalid"}]} adds
                    // ErrorDetail("msisdn", "invalid").
                    final JSONObject propertyObject = propertyArray.getJSONObject(0);

                    ErrorDetail errorDetail = new ErrorDetail(
                            propertyObject.getString(this.propertyKey), propertyObject.getString(this.errorKey));

                    errorDetails.add(errorDetail);
                }
            }
        } catch (JSONException e) {
            // Details added before the failing key stay in the returned set.
            e.printStackTrace();
        }

        return errorDetails;
    }
}
