/*
 * OkHttp interceptor that rebuilds every request with the key added as an api_key query parameter.
 * The key travels in the URL, not in a header as with the other sources.
 */
package no.dravanor.loyaltyapp.components.shops.api.scraper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ScraperApiKeyInterceptor implements Interceptor {
    private final String apiKey;

    public ScraperApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(request.url().newBuilder().addQueryParameter("api_key", apiKey).build()).build());
    }
}
