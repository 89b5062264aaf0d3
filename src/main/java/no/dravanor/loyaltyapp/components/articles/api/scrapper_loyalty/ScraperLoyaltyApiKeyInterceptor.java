/*
 * OkHttp interceptor that sends the stored API key in an X-Api-Key header on each outgoing
 * request. headers() reports nothing, so the key is added only here, as a header and not in the
 * URL.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepts requests and injects scraper API key to them
 */
public class ScraperLoyaltyApiKeyInterceptor implements ApiHeaders {
    private final String apiKey;

    public ScraperLoyaltyApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> headers() {
        // Returns an empty, non-null map, so code that asks this provider for headers adds none of
        // its own.
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // header() replaces any X-Api-Key already on the request instead of adding a second value,
        // so the stored key always wins.
        Request requestWithHeader = original.newBuilder()
                .header("X-Api-Key", apiKey)
                .build();

        return chain.proceed(requestWithHeader);
    }
}
