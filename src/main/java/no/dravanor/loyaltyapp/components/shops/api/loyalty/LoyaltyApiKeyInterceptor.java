/*
 * OkHttp interceptor that copies every outgoing request, adds an X-Api-Key header holding the key
 * given at construction, and sends the copy down the chain.
 */
package no.dravanor.loyaltyapp.components.shops.api.loyalty;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LoyaltyApiKeyInterceptor implements Interceptor {
    private final String apiKey;

    public LoyaltyApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends instead of replacing, so a request that already has this header would
        // carry both values.
        return chain.proceed(chain.request().newBuilder().addHeader("X-Api-Key", apiKey).build());
    }
}
