/*
 * Accepts only absolute, hierarchical URIs whose scheme and host equal the deep-linking scheme and
 * host read from string resources when the matcher is built. equals and hashCode compare just
 * those two strings, so matchers built from the same resources are equal.
 */
package no.dravanor.loyaltyapp.components.app_linking.matcher;

import android.content.Context;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.app_linking.R;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMatcher;

public final class DeepLinkUriMatcher implements UriMatcher {

    private final String scheme;
    private final String host;

    public DeepLinkUriMatcher(Context context) {
        scheme = context.getResources().getString(R.string.deep_linking_scheme);
        host = context.getResources().getString(R.string.deep_linking_host);
    }

    @Override
    public boolean matches(Uri uri) {
        // The null checks come first, so a URI without a scheme or host is rejected instead of
        // being dereferenced; both comparisons are case-sensitive.
        return uri.getScheme() != null && uri.getScheme().equals(scheme) &&
                uri.isAbsolute() && uri.isHierarchical() &&
                uri.getHost() != null && uri.getHost().equals(host);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeepLinkUriMatcher that = (DeepLinkUriMatcher) o;

        return scheme.equals(that.scheme) && host.equals(that.host);
    }

    @Override
    public int hashCode() {
        int result = scheme.hashCode();
        result = 31 * result + host.hashCode();
        return result;
    }
}
