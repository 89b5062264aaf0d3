package no.dravanor.loyaltyapp.app.di;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.dmp.VersionCheckAnalyticsImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker2;
import no.dravanor.loyaltyapp.components.identity.api.ApiEndpoint;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.vcs.VcsApi2;

import okhttp3.OkHttpClient;

/**
 * The version check's settings: the loyalty API's address, this app's version and a daily check.
 */
public class VcsModule {
    static final String VCS_API_KEY = "demomall-android-vcs";
    /** The app's versionName (the manifest's android:versionName). */
    static final String APP_VERSION = "1.0.0";
    static final int CHECK_INTERVAL_HOURS = 24;

    VcsApi2 provideVcs(SessionManager sessionManager, OkHttpClient httpClient, DmpTracker2 tracker) {
        return new VcsApi2(
                new ApiEndpoint(AppModule.apiBaseUrl(), AppModule.API_LOYALTY_CLUB).getBaseUrl(),
                httpClient,
                new VersionCheckAnalyticsImpl(tracker),
                VCS_API_KEY,
                Locale.getDefault(),
                APP_VERSION,
                CHECK_INTERVAL_HOURS);
    }
}
