/*
 * Pairs a Country with a regex for numbers as entered in that country, exposed through getPattern.
 * Ordering follows the country's calling code. equals and hashCode look at the country alone, so
 * the regex is ignored whenever patterns are compared or looked up, as CountryAdapter does for the
 * selection.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import java.util.regex.Pattern;

public final class CountryPattern implements Comparable {
    /**
     * Takes ten digits, with optional parentheses around the first three and an optional "-", "."
     * or whitespace between groups. For example, "(555) 123-4567" and "555.123.4567" both match.
     */
    public static final CountryPattern US =
        new CountryPattern(Country.US, Pattern.compile("^\\(?([0-9]{3})\\)?[-.\\s]?([0-9]{3})[-" +
            ".\\s]?([0-9]{4})$"));
    // Norway
    public static final CountryPattern NO =
        new CountryPattern(Country.NO, Pattern.compile("^[49]{1}[0-9]{7}$"));
    // Sweden
    public static final CountryPattern SE =
        new CountryPattern(Country.SE, Pattern.compile("^0?7(0|2|3|6|9)\\d{7}$"));
    // Denmark
    public static final CountryPattern DK = new CountryPattern(Country.DK,
        Pattern.compile("^(2[0-9]|3[0-1]|4[0-2]|5[0-3]|6[0-1]|71|81|9[1-3])\\d{6}$"));
    // Finland
    public static final CountryPattern FI =
        new CountryPattern(Country.FI, Pattern.compile("^0?(4[0-9]|457|50)\\d{7}$"));
    /**
     * From here on every pattern is ".+", which accepts any non-empty input. Only US and the four
     * Nordic patterns check digits. NO needs eight digits starting with 4 or 9. SE needs an
     * optional 0, a 7, one of 0, 2, 3, 6 or 9, and seven more digits. DK needs a listed two-digit
     * prefix and six digits. FI needs an optional 0, a 4x, 457 or 50 prefix, and seven digits.
     */
    public static final CountryPattern HK = new CountryPattern(Country.HK, Pattern.compile(".+"));
    public static final CountryPattern SG = new CountryPattern(Country.SG, Pattern.compile(".+"));
    public static final CountryPattern CN = new CountryPattern(Country.CN, Pattern.compile(".+"));
    public static final CountryPattern TH = new CountryPattern(Country.TH, Pattern.compile(".+"));
    public static final CountryPattern MY = new CountryPattern(Country.MY, Pattern.compile(".+"));
    public static final CountryPattern ID = new CountryPattern(Country.ID, Pattern.compile(".+"));
    public static final CountryPattern PL = new CountryPattern(Country.PL, Pattern.compile(".+"));
    public static final CountryPattern CH = new CountryPattern(Country.CH, Pattern.compile(".+"));
    public static final CountryPattern MO = new CountryPattern(Country.MO, Pattern.compile(".+"));
    public static final CountryPattern AE = new CountryPattern(Country.AE, Pattern.compile(".+"));
    public static final CountryPattern TW = new CountryPattern(Country.TW, Pattern.compile(".+"));
    public static final CountryPattern EE = new CountryPattern(Country.EE, Pattern.compile(".+"));
    public static final CountryPattern GB = new CountryPattern(Country.GB, Pattern.compile(".+"));
    public static final CountryPattern LV = new CountryPattern(Country.LV, Pattern.compile(".+"));
    public static final CountryPattern RU = new CountryPattern(Country.RU, Pattern.compile(".+"));
    public static final CountryPattern DE = new CountryPattern(Country.DE, Pattern.compile(".+"));
    public static final CountryPattern FR = new CountryPattern(Country.FR, Pattern.compile(".+"));
    public static final CountryPattern IT = new CountryPattern(Country.IT, Pattern.compile(".+"));
    public static final CountryPattern AT = new CountryPattern(Country.AT, Pattern.compile(".+"));
    public static final CountryPattern LI = new CountryPattern(Country.LI, Pattern.compile(".+"));
    public static final CountryPattern BY = new CountryPattern(Country.BY, Pattern.compile(".+"));
    public static final CountryPattern UA = new CountryPattern(Country.UA, Pattern.compile(".+"));
    public static final CountryPattern LT = new CountryPattern(Country.LT, Pattern.compile(".+"));
    public static final CountryPattern IE = new CountryPattern(Country.IE, Pattern.compile(".+"));
    public static final CountryPattern ES = new CountryPattern(Country.ES, Pattern.compile(".+"));

    private final Country country;
    private final Pattern pattern;

    public CountryPattern(Country country, Pattern pattern) {
        this.country = country;
        this.pattern = pattern;
    }

    public int compareByCountry(CountryPattern another) {
        // Follows Country ordering, so the NO pattern against the SE pattern gives 1.
        return getCountry().compareByCallingCode(another.getCountry());
    }

    public Country getCountry() {
        return country;
    }

    public Pattern getPattern() {
        return pattern;
    }

    @Override public int compareTo(Object another) {
        // The unchecked cast throws ClassCastException for anything that isn't a CountryPattern.
        return compareByCountry((CountryPattern) another);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CountryPattern that = (CountryPattern) o;

        return country.equals(that.country);
    }

    @Override public int hashCode() {
        return country.hashCode();
    }

    @Override public String toString() {
        // Prints region and regex, for example "NO -> ^[49]{1}[0-9]{7}$".
        return String.format("%s -> %s", getCountry().getRegion(), getPattern().pattern());
    }
}
