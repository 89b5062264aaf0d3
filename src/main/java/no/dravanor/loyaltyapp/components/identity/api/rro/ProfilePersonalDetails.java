/*
 * Ordered map of profile properties copied from a UserProfileRRO, with typed helpers on top.
 * Values are stored exactly as given, and only "birthday" is converted when read, from a
 * yyyy-MM-dd string or a Date. getProperties returns the live map, so request bodies built from it
 * see every later change.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ProfilePersonalDetails {
    private final HashMap<String, Object> properties;

    private static final String dateFormat = "yyyy-MM-dd";
    /**
     * A static SimpleDateFormat shared by all instances, fixed to English so that parsing does not
     * depend on the device locale.
     */
    private static final DateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);

    public ProfilePersonalDetails() {
        this(new UserProfileRRO());
    }

    ProfilePersonalDetails(UserProfileRRO personalDetailsRRO) {
        properties = new LinkedHashMap<>();
        // A LinkedHashMap keeps the insertion order of the copied map, so properties serialize in
        // the order the profile gave them.
        properties.putAll(personalDetailsRRO.getProperties());
    }

    public ProfilePersonalDetails merge(ProfilePersonalDetails personalDetails) {
        // On duplicate keys the argument's value wins; for example, merging {gender: "Woman"} into
        // {gender: "Man"} leaves "Woman". The method changes this instance and returns it.
        properties.putAll(personalDetails.properties);
        return this;
    }

    public void remove(String property) {
        properties.remove(property);
    }

    public void set(String property, Object object) {
        properties.put(property, object);
    }

    public ProfilePersonalDetails addProperty(String property, String value) {
        properties.put(property, value);
        return this;
    }

    public String getFullName() {
        String firstName = getString("first_name");
        String lastName = getString("last_name");

        // An empty string is not treated as missing: first "Ada" with last "" gives "Ada ". A
        // single present name is returned alone, and if both are null the result is "".
        if (firstName == null || lastName == null) {

            if (firstName == null && lastName == null) {
                return "";
            }

            if (firstName != null) {
                return firstName;
            }

            if (lastName != null) {
                return lastName;
            }

            return "";
        }

        return firstName + " " + lastName;
    }

    public Gender getGender() {
        return Gender.fromApiName(getGenderApiName());
    }

    public String getGenderApiName() {
        return get("gender");
    }

    public Date getBirthday() {
        return get("birthday");
    }

    public String getString(String property) {
        return this.<String>get(property);
    }

    public <T> T get(String property) {
        // A string birthday such as "1990-05-17" is parsed into a Date, an unparsable string gives
        // null, a Date is returned as it is, and any other type gives null.
        if (property.equals("birthday")) {
            final Object object = properties.get("birthday");
            Date date = null;

            if (object != null) {
                if (object instanceof String) {
                    try {
                        //noinspection unchecked
                        return (T) dateFormatter.parse((String) object);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                if (object instanceof Date) {
                    date = (Date) object;
                }
            }

            //noinspection unchecked
            return (T) date;
        }

        //noinspection unchecked
        return (T) properties.get(property);
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }
}
