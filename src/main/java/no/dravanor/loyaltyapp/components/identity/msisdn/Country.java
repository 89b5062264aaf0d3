/*
 * Describes a country for phone entry as a language code, a region code and a flag drawable. Its
 * calling code is looked up from libphonenumber on each use. Sorting follows the calling code,
 * while equals and hashCode use region and flag, so language plays no part in identity.
 * CountryAdapter renders it through getPrefixedCallingCode and getDisplayName.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.annotation.SuppressLint;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.AppResources;

public final class Country implements Comparable {

    /**
     * Several constants share a language, such as zh for HK, SG, CN, MO and TW. Each has its own
     * region, though, so no two are equal.
     */
    public static final Country US = new Country("en", "US", AppResources.Drawables.ic_flag_us);
    public static final Country NO = new Country("no", "NO", AppResources.Drawables.ic_flag_no);
    public static final Country SE = new Country("sv", "SE", AppResources.Drawables.ic_flag_se);
    public static final Country DK = new Country("da", "DK", AppResources.Drawables.ic_flag_dk);
    public static final Country FI = new Country("fi", "FI", AppResources.Drawables.ic_flag_fin);
    public static final Country HK = new Country("zh", "HK",
        AppResources.Drawables.ic_hong_kong_flag);
    public static final Country SG = new Country("zh", "SG",
        AppResources.Drawables.ic_singaporean_flag);
    public static final Country CN = new Country("zh", "CN", AppResources.Drawables.ic_china_flag);
    public static final Country TH = new Country("th", "TH", AppResources.Drawables.ic_thai_flag);
    public static final Country MY =
        new Country("ms", "MY", AppResources.Drawables.ic_malaysian_flag);
    public static final Country ID =
        new Country("id", "ID", AppResources.Drawables.ic_indonesian_flag);
    public static final Country PL = new Country("pl", "PL", AppResources.Drawables.ic_polish_flag);
    public static final Country CH = new Country("de", "CH", AppResources.Drawables.ic_swiss_flag);
    public static final Country MO = new Country("zh", "MO", AppResources.Drawables.ic_macao_flag);
    public static final Country AE =
        new Country("ar", "AE", AppResources.Drawables.ic_arabic_emirates_flag);
    public static final Country TW = new Country("zh", "TW", AppResources.Drawables.ic_taiwan_flag);
    public static final Country EE = new Country("et", "EE", AppResources.Drawables.ic_flag_et);
    public static final Country GB = new Country("en", "GB", AppResources.Drawables.ic_flag_gb);
    public static final Country LV = new Country("lv", "LV", AppResources.Drawables.ic_flag_lv);
    public static final Country RU = new Country("ru", "RU", AppResources.Drawables.ic_flag_ru);
    public static final Country DE = new Country("de", "DE", AppResources.Drawables.ic_flag_de);
    public static final Country FR = new Country("fr", "FR", AppResources.Drawables.ic_flag_fr);
    public static final Country IT = new Country("it", "IT", AppResources.Drawables.ic_flag_it);
    public static final Country AT = new Country("de", "AT", AppResources.Drawables.ic_flag_au);
    public static final Country LI = new Country("de", "LI", AppResources.Drawables.ic_flag_li);
    public static final Country BY = new Country("be", "BY", AppResources.Drawables.ic_flag_be);
    public static final Country UA = new Country("uk", "UA", AppResources.Drawables.ic_flag_ukr);
    public static final Country LT = new Country("lt", "LT", AppResources.Drawables.ic_flag_lt);
    public static final Country IE = new Country("en", "IE", AppResources.Drawables.ic_flag_ir);
    public static final Country ES = new Country("es", "ES", AppResources.Drawables.ic_flag_es);

    /**
     * The region drives the calling-code lookup, equality and toString. The language only shapes
     * the display name.
     */
    private final String region;
    private final String language;
    private final int flagResource;

    /**
     * The language comes first and the region second. Swapping them would run the Locale and the
     * calling-code lookup on the wrong code.
     */
    public Country(String language, String region, int flagResource) {
        this.region = region;
        this.flagResource = flagResource;
        this.language = language;
    }

    private int getCallingCode() {
        // The result is not cached, so every comparison or format call asks PhoneNumberUtil again.
        // A region libphonenumber doesn't know yields 0.
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(getRegion());
    }

    public int compareByCallingCode(Country another) {
        // Calling codes are small non-negative ints, so plain subtraction can't overflow. For
        // example, NO (47) against SE (46) gives 1, so NO sorts after SE, and US (1) sorts first
        // in this set.
        return getCallingCode() - another.getCallingCode();
    }

    public String getRegion() {
        return region;
    }

    public String getLanguage() {
        return language;
    }

    public int getFlagResource() {
        return flagResource;
    }

    @Override public int compareTo(Object another) {
        // The unchecked cast throws ClassCastException for anything but a Country. The result is 0
        // for any two countries that share a calling code, even when equals is false.
        return compareByCallingCode((Country) another);
    }

    @SuppressLint("DefaultLocale")
    public String getPrefixedCallingCode() {
        // Puts a plus before the padded code. NO gives "+47", and US gives "+ 1" because of the
        // two-wide padding.
        return String.format("+%s", getPaddedCallingCode());
    }

    @SuppressLint("DefaultLocale")
    public String getDisplayName() {
        Locale locale = new Locale(getLanguage(), getRegion());
        // The country name is rendered in the country's own locale, not the device's. DE thus
        // yields "+49 - " followed by the German name.
        String localizedName = locale.getDisplayCountry(locale);

        return String.format("%s - %s", getPrefixedCallingCode(), localizedName);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;

        // Language is ignored here. Region and flag must both match.
        return flagResource == country.flagResource && region.equals(country.region);
    }

    @Override public int hashCode() {
        // Uses the same two fields as equals, so equal countries always hash alike.
        int result = region.hashCode();
        result = 31 * result + flagResource;
        return result;
    }

    @SuppressLint("DefaultLocale")
    public String getPaddedCallingCode() {
        // %2d pads to at least two characters with a leading space and never truncates. 1 becomes
        // " 1", 47 stays "47" and 358 stays "358".
        return String.format("%2d", getCallingCode());
    }

    @Override public String toString() {
        // Only the region code, for example "NO".
        return getRegion();
    }
}
