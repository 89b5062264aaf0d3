/*
 * Settings for the opening hours component, which cannot change once built. Builder collects the
 * values through chained setters, and build checks the five required ones before copying
 * everything into a Config; the Config then only hands the values back. The scrapper version picks
 * the mall endpoint and how the key is sent, the shop style picks which shop group follows the
 * mall's hours, and the clock flag picks how times are shown.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;

import okhttp3.OkHttpClient;

/**
 * Settings for the opening hours component, made with builder() and Builder.build().
 */
public class Config {

    /**
     * NEW_SCRAPPER reads /mobile/shopping-mall with the X-Api-Key header; OLD_SCRAPPER reads
     * /api/shopping_mall with the api_key query parameter.
     */
    public enum ScrapperVersion {
        NEW_SCRAPPER,
        OLD_SCRAPPER
    }

    /**
     * Which shop group follows the mall's hours: today's exceptional shops, each shop's week, or none.
     */
    public enum ShopStyle {
        TODAY,
        SCHEDULE,
        NONE
    }

    /**
     * apiKey through activityNavigation are the required values and are never null in a built
     * Config; the last three fields have defaults.
     */
    private final String apiKey;
    private final String baseUrl;
    private final OkHttpClient httpClient;
    private final OpeningHoursAnalytics analytics;
    private final NavigationHostFactory activityNavigation;
    private final ScrapperVersion scrapperVersion;
    private final ShopStyle mallData;
    private final boolean twelveHourClock;

    /**
     * Copies the builder's values at this moment, so setter calls made after build do not change
     * an existing Config.
     */
    private Config(Builder builder) {
        this.apiKey = builder.apiKey;
        this.baseUrl = builder.baseUrl;
        this.httpClient = builder.httpClient;
        this.analytics = builder.analytics;
        this.activityNavigation = builder.activityNavigation;
        this.scrapperVersion = builder.scrapperVersion;
        this.mallData = builder.mallData;
        this.twelveHourClock = builder.twelveHourClock;
    }

    /**
     * Defaults: NEW_SCRAPPER, ShopStyle.TODAY, 24-hour times. apiKey, baseUrl, httpClient,
     * analytics and activityNavigation must be set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public OpeningHoursAnalytics getAnalytics() {
        return analytics;
    }

    public NavigationHostFactory getActivityNavigation() {
        return activityNavigation;
    }

    public ScrapperVersion getScrapperVersion() {
        return scrapperVersion;
    }

    public ShopStyle getMallData() {
        return mallData;
    }

    public boolean useTwelveHourClock() {
        return twelveHourClock;
    }

    /**
     * Mutable holder for values until build; the same builder can build again after more changes,
     * and each build gives a new Config.
     */
    public static class Builder {
        private String apiKey;
        private String baseUrl;
        private OkHttpClient httpClient;
        private OpeningHoursAnalytics analytics;
        private NavigationHostFactory activityNavigation;
        /**
         * Used unless a setter overwrites them; build does not check these two, so a null passed
         * to their setters is kept.
         */
        private ScrapperVersion scrapperVersion = ScrapperVersion.NEW_SCRAPPER;
        private ShopStyle mallData = ShopStyle.TODAY;
        private boolean twelveHourClock;

        /**
         * Each setter overwrites the previous value and returns this same builder, so calls can be
         * chained.
         */
        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder setAnalytics(OpeningHoursAnalytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder setActivityNavigation(NavigationHostFactory activityNavigation) {
            this.activityNavigation = activityNavigation;
            return this;
        }

        public Builder setScrapperVersion(ScrapperVersion scrapperVersion) {
            this.scrapperVersion = scrapperVersion;
            return this;
        }

        public Builder setMallData(ShopStyle mallData) {
            this.mallData = mallData;
            return this;
        }

        public Builder setTwelveHourClock(boolean twelveHourClock) {
            this.twelveHourClock = twelveHourClock;
            return this;
        }

        /**
         * Throws IllegalStateException naming the first required property that is unset.
         */
        public Config build() {
            // Checks in a fixed order, so when both apiKey and baseUrl are unset, the message
            // names only apiKey.
            String missing = apiKey == null ? "apiKey" : baseUrl == null ? "baseUrl"
                    : httpClient == null ? "httpClient" : analytics == null ? "analytics"
                    : activityNavigation == null ? "activityNavigation" : null;
            if (missing != null) {
                throw new IllegalStateException("Missing required property: " + missing);
            }
            // Reached only when all five required values are non-null.
            return new Config(this);
        }
    }
}
