/*
 * Built once through the Builder, which holds the defaults and checks that every required
 * reference is set; the private constructor copies every value, so a Config never changes after
 * build. It has getters only and no setters.
 */
package no.dravanor.loyaltyapp.components.shops;

import no.dravanor.loyaltyapp.components.analytics.core.ShopAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;

import okhttp3.OkHttpClient;

/**
 * Settings for the shops component, made with builder() and Builder.build(). The provider decides
 * which back end ShopComponents wires; the flags decide how the list shows and treats a shop.
 */
public class Config {

    public enum DataProvider {
        LoyaltyApi,
        ScraperApi,
        ScraperLoyaltyApi
    }

    /**
     * All final and set once from the Builder.
     */
    private final DataProvider provider;
    private final String apiKey;
    private final String baseUrl;
    private final OkHttpClient okHttpClient;
    private final ShopAnalytics analytics;
    private final NavigationHostFactory navigatorFactory;
    private final boolean searchEnabled;
    private final boolean letterHeadersEnabled;
    private final boolean shopDetailsEnabled;
    private final boolean shopPositionEnabled;
    private final boolean contactRequiredForDetails;

    /**
     * Private, so every Config passes the required-property checks in build.
     */
    private Config(Builder builder) {
        this.provider = builder.provider;
        this.apiKey = builder.apiKey;
        this.baseUrl = builder.baseUrl;
        this.okHttpClient = builder.okHttpClient;
        this.analytics = builder.analytics;
        this.navigatorFactory = builder.navigatorFactory;
        this.searchEnabled = builder.searchEnabled;
        this.letterHeadersEnabled = builder.letterHeadersEnabled;
        this.shopDetailsEnabled = builder.shopDetailsEnabled;
        this.shopPositionEnabled = builder.shopPositionEnabled;
        this.contactRequiredForDetails = builder.contactRequiredForDetails;
    }

    /**
     * Defaults: LoyaltyApi, search and letter headers on, calling instead of details, no position,
     * details only for shops with contact data. apiKey, baseUrl, okHttpClient, analytics and
     * navigatorFactory must be set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The getters return the same instances that were given to the Builder; the OkHttpClient,
     * analytics and navigator factory are shared, not copied.
     */
    public DataProvider getProvider() {
        return provider;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public ShopAnalytics getAnalytics() {
        return analytics;
    }

    public NavigationHostFactory getNavigatorFactory() {
        return navigatorFactory;
    }

    /**
     * Whether the shop list offers the search action; ShopsSettings wraps it for the screen.
     */
    public boolean getShopsSettings() {
        return searchEnabled;
    }

    /**
     * Letter headers between the shops of one initial.
     */
    public boolean isLetterHeadersEnabled() {
        return letterHeadersEnabled;
    }

    /**
     * A tap shows the shop's details and options (call, email, web) instead of calling it.
     */
    public boolean isShopDetailsEnabled() {
        return shopDetailsEnabled;
    }

    /**
     * Each row shows the shop's position text.
     */
    public boolean isShopPositionEnabled() {
        return shopPositionEnabled;
    }

    /**
     * With details on, only shops with a number, email or url open them; when false every shop does.
     */
    public boolean isContactRequiredForDetails() {
        return contactRequiredForDetails;
    }

    public static class Builder {
        private DataProvider provider = DataProvider.LoyaltyApi;
        private String apiKey;
        private String baseUrl;
        private OkHttpClient okHttpClient;
        private ShopAnalytics analytics;
        private NavigationHostFactory navigatorFactory;
        private boolean searchEnabled = true;
        private boolean letterHeadersEnabled = true;
        private boolean shopDetailsEnabled;
        private boolean shopPositionEnabled;
        private boolean contactRequiredForDetails = true;

        /**
         * Each setter returns the Builder for chaining and validates nothing: a null provider is
         * accepted, and build does not check it.
         */
        public Builder setProvider(DataProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setAnalytics(ShopAnalytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder setNavigatorFactory(NavigationHostFactory navigatorFactory) {
            this.navigatorFactory = navigatorFactory;
            return this;
        }

        /**
         * The flags do not depend on each other here; contactRequiredForDetails is stored even
         * when shop details are off.
         */
        public Builder setSearchEnabled(boolean searchEnabled) {
            this.searchEnabled = searchEnabled;
            return this;
        }

        public Builder setLetterHeadersEnabled(boolean letterHeadersEnabled) {
            this.letterHeadersEnabled = letterHeadersEnabled;
            return this;
        }

        public Builder setShopDetailsEnabled(boolean shopDetailsEnabled) {
            this.shopDetailsEnabled = shopDetailsEnabled;
            return this;
        }

        public Builder setShopPositionEnabled(boolean shopPositionEnabled) {
            this.shopPositionEnabled = shopPositionEnabled;
            return this;
        }

        public Builder setContactRequiredForDetails(boolean contactRequiredForDetails) {
            this.contactRequiredForDetails = contactRequiredForDetails;
            return this;
        }

        /**
         * Throws IllegalStateException naming the first required property that is unset.
         */
        public Config build() {
            // Checked in a fixed order, and only the first unset property is named. Example: with
            // both apiKey and baseUrl null, the message names apiKey. Only null counts, so an
            // empty apiKey or baseUrl passes.
            String missing = apiKey == null ? "apiKey" : baseUrl == null ? "baseUrl"
                    : okHttpClient == null ? "okHttpClient" : analytics == null ? "analytics"
                    : navigatorFactory == null ? "navigatorFactory" : null;
            if (missing != null) {
                throw new IllegalStateException("Missing required property: " + missing);
            }
            // The values are copied into the new Config, so changing the Builder afterwards does
            // not affect a Config already built; the Builder can be reused for another.
            return new Config(this);
        }
    }
}
