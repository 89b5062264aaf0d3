/*
 * Keeps the signed-in account's identity, tokens and profile in one private SharedPreferences
 * file, with each key formed from the file name plus a dotted suffix. Login code stores either an
 * email account or a mobile-number account together with its tokens and ids. Profile and interest
 * data are written separately, and the getters read each value back, giving null or 0 when it is
 * absent. Lists are kept as Gson JSON text and birthdays as yyyy-MM-dd strings, while clearAuth
 * removes every key at once.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.core.AccountType;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestOption;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.profile.Gender;

/**
 * Persists the authenticated account and profile details in shared preferences.
 */
public class AuthStorage {
    /**
     * The same pattern is used to write and to read the birthday, so changing it would leave
     * birthdays already stored unparseable; a stored "1990-05-17" parses to midnight of that day
     * in the default time zone.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * This is both the preferences file name and the prefix of every key, as in
     * "pref_auth.access_token".
     */
    private static final String KEY_AUTH = "pref_auth";

    private static final String KEY_AUTH_ACCOUNT_TYPE = KEY_AUTH + ".account_type";
    private static final String KEY_AUTH_ACCESS_TOKEN = KEY_AUTH + ".access_token";
    private static final String KEY_AUTH_REFRESH_TOKEN = KEY_AUTH + ".refresh_token";

    private static final String KEY_AUTH_MOBILE_NUMBER = KEY_AUTH + ".mobile_number";
    private static final String KEY_AUTH_EMAIL = KEY_AUTH + ".email";
    private static final String KEY_AUTH_MEMBER_ID = KEY_AUTH + ".member_id";

    private static final String KEY_AUTH_USER_NAME = KEY_AUTH + ".user_name";
    private static final String KEY_AUTH_USER_BIRTHDAY = KEY_AUTH + ".user_birthday";
    private static final String KEY_AUTH_GENDER_API_NAME = KEY_AUTH + ".gender_api_name";
    private static final String KEY_AUTH_GENDER_DISPLAY_NAME = KEY_AUTH + ".gender_display_name";
    private static final String KEY_AUTH_AVAILABLE_GENDERS = KEY_AUTH + ".available_genders";

    private static final String KEY_AUTH_INTERESTS = KEY_AUTH + ".interests";
    private static final String KEY_AUTH_AVAILABLE_INTERESTS = KEY_AUTH + ".available_interests";

    private static final String KEY_AUTH_PERSON_ID = KEY_AUTH + ".person_id";

    /**
     * Every key this class defines is removed in one editor, and commit writes the removal before
     * the method returns, unlike the apply-based saves below.
     */
    public static void clearAuth(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(KEY_AUTH_ACCOUNT_TYPE);
        editor.remove(KEY_AUTH_ACCESS_TOKEN);
        editor.remove(KEY_AUTH_REFRESH_TOKEN);
        editor.remove(KEY_AUTH_MOBILE_NUMBER);
        editor.remove(KEY_AUTH_EMAIL);
        editor.remove(KEY_AUTH_MEMBER_ID);
        editor.remove(KEY_AUTH_USER_NAME);
        editor.remove(KEY_AUTH_USER_BIRTHDAY);
        editor.remove(KEY_AUTH_GENDER_API_NAME);
        editor.remove(KEY_AUTH_GENDER_DISPLAY_NAME);
        editor.remove(KEY_AUTH_AVAILABLE_GENDERS);
        editor.remove(KEY_AUTH_INTERESTS);
        editor.remove(KEY_AUTH_AVAILABLE_INTERESTS);
        editor.remove(KEY_AUTH_PERSON_ID);
        editor.commit();
    }

    /**
     * The whole list is stored as a single JSON string under one key, replacing any earlier list.
     */
    static void saveAvailableGenders(Context context, List<Gender> genders) {
        saveString(context, KEY_AUTH_AVAILABLE_GENDERS, new Gson().toJson(genders));
    }

    /**
     * Each token goes through its own editor and apply, so the two writes are queued separately
     * rather than as one update.
     */
    public static void saveTokens(Context context, String accessToken, String refreshToken) {
        saveString(context, KEY_AUTH_REFRESH_TOKEN, refreshToken);
        saveString(context, KEY_AUTH_ACCESS_TOKEN, accessToken);
    }


    /**
     * Records EMAIL by its toString value, which getAccountType later passes to fromString. The
     * mobile-number key is not removed here, so a number from an earlier mobile login stays
     * stored.
     */
    static void saveEmailAccount(Context context, String email, String refreshToken, String accessToken, int memberId, int personId) {
        saveString(context, KEY_AUTH_ACCOUNT_TYPE, AccountType.EMAIL.toString());
        saveString(context, KEY_AUTH_EMAIL, email);
        saveString(context, KEY_AUTH_REFRESH_TOKEN, refreshToken);
        saveString(context, KEY_AUTH_ACCESS_TOKEN, accessToken);
        saveInt(context, KEY_AUTH_MEMBER_ID, memberId);
        saveInt(context, KEY_AUTH_PERSON_ID, personId);
    }

    /**
     * A null birthday is stored as a null string, which SharedPreferences treats as removing the
     * key, so getUserBirthday then returns null; the other fields behave the same way when null.
     */
    static void saveProfileDetails(Context context, Date birthday, String userName, String genderApiName, String genderDisplayName) {
        saveString(context, KEY_AUTH_USER_BIRTHDAY, birthday != null ? dateFormat.format(birthday) : null);
        saveString(context, KEY_AUTH_USER_NAME, userName);
        saveString(context, KEY_AUTH_GENDER_API_NAME, genderApiName);
        saveString(context, KEY_AUTH_GENDER_DISPLAY_NAME, genderDisplayName);
    }

    /**
     * Works like saveEmailAccount, but records MSISDN and stores the account's id string, so
     * msisdnAccount must be non-null.
     */
    static void saveMsisdnAccount(Context context, AccountDetails msisdnAccount, String refreshToken, String accessToken, int memberId, int personId) {
        saveString(context, KEY_AUTH_ACCOUNT_TYPE, AccountType.MSISDN.toString());
        saveString(context, KEY_AUTH_MOBILE_NUMBER, msisdnAccount.getId());
        saveString(context, KEY_AUTH_REFRESH_TOKEN, refreshToken);
        saveString(context, KEY_AUTH_ACCESS_TOKEN, accessToken);
        saveInt(context, KEY_AUTH_MEMBER_ID, memberId);
        saveInt(context, KEY_AUTH_PERSON_ID, personId);
    }

    static void saveAvailableInterests(Context context, List<InterestOption> interests) {
        saveString(context, KEY_AUTH_AVAILABLE_INTERESTS, new Gson().toJson(interests));
    }

    static void saveInterests(Context context, List<InterestOption> interests) {
        saveString(context, KEY_AUTH_INTERESTS, new Gson().toJson(interests));
    }

    /**
     * Reads the stored type name, or null when no account was saved, and leaves the mapping to
     * AccountType.Companion.fromString.
     */
    static AccountType getAccountType(Context context) {
        String type = getString(context, KEY_AUTH_ACCOUNT_TYPE, null);
        return AccountType.Companion.fromString(type);
    }

    /**
     * Returns null when no number is stored; otherwise the stored string is parsed again on every
     * call.
     */
    public static AccountDetails getMsisdnIdentity(Context context, PhoneNumberParser phoneNumberParser) {
        String msisdn = getString(context, KEY_AUTH_MOBILE_NUMBER, null);
        return msisdn != null ? phoneNumberParser.parseNumber(msisdn) : null;
    }

    static String getEmail(Context context) {
        return getString(context, KEY_AUTH_EMAIL, null);
    }

    static String getAccessToken(Context context) {
        return getString(context, KEY_AUTH_ACCESS_TOKEN, null);
    }

    static String getRefreshToken(Context context) {
        return getString(context, KEY_AUTH_REFRESH_TOKEN, null);
    }

    /**
     * Returns 0 when no member id is stored, as before login or after clearAuth.
     */
    static int getMemberId(Context context) {
        return getInt(context, KEY_AUTH_MEMBER_ID, 0);
    }

    static int getPersonId(Context context) {
        return getInt(context, KEY_AUTH_PERSON_ID, 0);
    }

    static String getUserName(Context context) {
        return getString(context, KEY_AUTH_USER_NAME, null);
    }

    /**
     * Returns null both when no birthday is stored and when the text does not match dateFormat; in
     * the second case the parse error is only printed.
     */
    static Date getUserBirthday(Context context) {
        String birthdayText = getString(context, KEY_AUTH_USER_BIRTHDAY, null);
        try {
            return birthdayText != null ? dateFormat.parse(birthdayText) : null;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each write opens a new editor on the same file, and apply updates the in-memory values at
     * once while writing to disk in the background.
     */
    private static void saveString(Context context, String key, String token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, token);
        editor.apply();
    }

    private static void saveInt(Context context, String key, int token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, token);
        editor.apply();
    }

    private static String getString(Context context, String key, String defetVal) {
        return getPreferences(context).getString(key, defetVal);
    }

    private static int getInt(Context context, String key, int defaultVal) {
        return getPreferences(context).getInt(key, defaultVal);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(KEY_AUTH, Context.MODE_PRIVATE);
    }
}
