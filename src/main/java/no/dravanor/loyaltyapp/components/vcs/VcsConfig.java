/*
 * Immutable holder of everything the version check needs: the server's base URL, the OkHttp client
 * it calls through, the analytics tracker, the API key, the locale, the app's version string and
 * the hours between checks. The constructor stores each value without checking it, so a null or a
 * non-positive interval reaches whoever reads it.
 */
package no.dravanor.loyaltyapp.components.vcs;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;

import okhttp3.OkHttpClient;

/**
 * VCS configuration the host app supplies through {@link VcsHostAppInterface#getVcsConfig()}: where
 * and how to ask for the app version, and how often.
 */
public class VcsConfig {

    private final String baseUrl;
    private final OkHttpClient httpClient;
    private final VersionCheckAnalytics analyticsTracker;
    private final String apiKey;
    private final Locale locale;
    private final String version;
    private final int checkIntervalHours;

    /**
     * Fields are final and set only here, so a config never changes after the host app builds it;
     * a different setting needs a new instance.
     */
    public VcsConfig(String baseUrl, OkHttpClient httpClient, VersionCheckAnalytics analyticsTracker,
                   String apiKey, Locale locale, String version, int checkIntervalHours) {
        this.baseUrl = baseUrl;
        this.httpClient = httpClient;
        this.analyticsTracker = analyticsTracker;
        this.apiKey = apiKey;
        this.locale = locale;
        this.version = version;
        this.checkIntervalHours = checkIntervalHours;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public VersionCheckAnalytics getAnalyticsTracker() {
        return analyticsTracker;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getVersion() {
        return version;
    }

    public int getCheckIntervalHours() {
        return checkIntervalHours;
    }
}
