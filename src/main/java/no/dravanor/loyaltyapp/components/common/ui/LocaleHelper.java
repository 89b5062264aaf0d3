/*
 * Changes the process-wide default locale and the resource configuration of the given context, so
 * later string lookups and formatting use the forced language.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Forces the app's resources (and the default locale) to one language, whatever the device's.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static void applyLocale(Context context, Locale locale) {
        // Locale.setDefault also affects formatting for the whole JVM, such as dates and
        // argument-less String.toUpperCase.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy is edited rather than the live configuration, and updateConfiguration then
        // applies it together with the current display metrics.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
