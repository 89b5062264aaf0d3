/*
 * Composes the user agent anew on each call from the injected PackageInfo and
 * Build.VERSION.RELEASE.
 */
package no.dravanor.loyaltyapp.app.oauth;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The X-User-Agent value the identity calls send: app version and Android version. Without package
 * info the app version is left out.
 */
public class UserAgentProvider {
    private final PackageInfo packageInfo;

    public UserAgentProvider(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getUserAgent() {
        String app = packageInfo == null ? "LoyaltyApp" : "LoyaltyApp/" + packageInfo.versionName;
        // Example: versionName V on release R gives "LoyaltyApp/V (Android R)".
        return app + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
