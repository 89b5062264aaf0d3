/*
 * capitalize upper-cases with the default locale, which LocaleHelper.applyLocale may have set.
 */
package no.dravanor.loyaltyapp.components.common.ui;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Upper-cases the first character ("mandag" gives "Mandag"); null and "" are returned as is.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
