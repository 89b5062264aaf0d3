/*
 * Immutable settings holder read through getters, with nothing checked at construction.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import okhttp3.OkHttpClient;

/**
 * Where the tracker sends its events: the collector's base address (ending in "/"), the HTTP client
 * to start from, and the customer's public token.
 */
public class DmpClient {

    private final String baseUrl;
    private final OkHttpClient httpClient;
    private final String token;

    /**
     * Values are stored as given; a null is not rejected and no ending slash is added to baseUrl.
     */
    public DmpClient(String baseUrl, OkHttpClient httpClient, String token) {
        this.baseUrl = baseUrl;
        this.httpClient = httpClient;
        this.token = token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public String getToken() {
        return token;
    }
}
