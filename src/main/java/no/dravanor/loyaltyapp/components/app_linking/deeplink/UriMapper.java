/*
 * Maps a Uri to a Runnable of the implementer's chosen type T.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink;

import android.net.Uri;

public interface UriMapper<T extends Runnable> {
    T map(Uri uri);
}
