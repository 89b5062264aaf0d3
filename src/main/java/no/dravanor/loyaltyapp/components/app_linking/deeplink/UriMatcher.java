/*
 * Tests a Uri against an implementer's condition, returning true on a match.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink;

import android.net.Uri;

public interface UriMatcher {
    boolean matches(Uri uri);
}
