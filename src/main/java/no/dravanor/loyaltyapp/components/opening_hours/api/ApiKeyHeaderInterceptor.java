package no.dravanor.loyaltyapp.components.opening_hours.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points requests at the mobile shopping mall endpoint and passes the API key as a header.
 */
public class ApiKeyHeaderInterceptor implements Interceptor {
    /**
     * Sent as the "X-Api-Key" header on every request through this interceptor, so the key never
     * appears in the URL.
     */
    private final String apiKey;

    public ApiKeyHeaderInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Appends "mobile" and "shopping-mall" to the path. This differs from the query variant,
        // which uses "api" and an underscore.
        return chain.proceed(request.newBuilder().url(request.url().newBuilder().addPathSegment("mobile").addPathSegment("shopping-mall").build()).addHeader("X-Api-Key", this.apiKey).build());
    }
}
