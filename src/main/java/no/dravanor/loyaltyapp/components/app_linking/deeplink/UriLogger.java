/*
 * Writes a URI's scheme, host, path and path segments to Timber at debug level, one call each,
 * with each label right-aligned in a 16-character field.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink;

import android.net.Uri;

public final class UriLogger {
    public static void logUri(Uri uri) {
        timber.log.Timber.d("%16s: %s", "Scheme", uri.getScheme());
        timber.log.Timber.d("%16s: %s", "Host", uri.getHost());
        timber.log.Timber.d("%16s: %s", "Path", uri.getPath());
        // The segment list is logged through its toString, so the segments appear bracketed and
        // comma-separated.
        timber.log.Timber.d("%16s: %s", "Path segments", uri.getPathSegments().toString());
    }
}
