/*
 * OkHttp interceptor that appends the stored API key as an "api_key" query parameter to each
 * outgoing request. Every request is rebuilt with the extended URL and passed on down the chain,
 * while headers() reports nothing.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepts requests and injects scraper API key to them
 */
public class ScraperApiKeyQueryInterceptor implements ApiHeaders {
    private final String apiKey;

    public ScraperApiKeyQueryInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> headers() {
        // Returns an empty, non-null map, so callers of headers() get nothing to add, because the
        // key travels in the URL.
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // The key is added as already encoded, so it is inserted without percent-encoding.
        // Existing query parameters are kept and api_key is appended after them.
        HttpUrl url = original.url().newBuilder().addEncodedQueryParameter("api_key", apiKey).build();
        Request request = builder.url(url).build();
        return chain.proceed(request);
    }
}
