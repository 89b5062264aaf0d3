package no.dravanor.loyaltyapp.components.opening_hours.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points requests at the shopping mall endpoint and passes the API key as a query parameter.
 */
public class ApiKeyQueryInterceptor implements Interceptor {
    /**
     * Added to every request passing through this interceptor. The service interface therefore
     * carries no key of its own.
     */
    private final String apiKey;

    public ApiKeyQueryInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Rewrites every request, appending "api" and "shopping_mall" to its path and passing the
        // key in the URL.
        return chain.proceed(request.newBuilder().url(request.url().newBuilder().addPathSegment("api").addPathSegment("shopping_mall").addEncodedQueryParameter("api_key", this.apiKey).build()).build());
    }
}
