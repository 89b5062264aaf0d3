/*
 * Collects the version check's inputs into one VcsConfig. It looks up the version through the
 * Context's PackageManager, then adds the shared HTTP client, an analytics wrapper around the
 * tracker, the API key constant, the default locale and the interval.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.dmp.VersionCheckAnalyticsImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.api.ApiEndpoint;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

import okhttp3.OkHttpClient;

/**
 * The version check's settings: the loyalty API's address, the installed app's version name (the
 * manifest's android:versionName) and a daily check.
 */
public class VcsModule {
    static final String VCS_API_KEY = "demomall-android-vcs";
    static final int CHECK_INTERVAL_HOURS = 24;

    /**
     * Kept from construction so that provideVcs can use its PackageManager; the package name also
     * comes from this Context.
     */
    private final Context context;

    public VcsModule(Context context) {
        this.context = context;
    }

    VcsConfig provideVcs(SessionManager sessionManager, OkHttpClient httpClient, DmpTracker tracker) {
        // Stays null if the package lookup fails, and VcsConfig is then built with a null version.
        String version = null;
        try {
            // Flag 0 requests the basic PackageInfo with no extra sections, which is enough to
            // read versionName.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new VcsConfig(
                new ApiEndpoint(AppModule.apiBaseUrl(), AppModule.API_LOYALTY_CLUB).getBaseUrl(),
                httpClient,
                new VersionCheckAnalyticsImpl(tracker),
                VCS_API_KEY,
                Locale.getDefault(),
                version,
                CHECK_INTERVAL_HOURS);
    }
}
