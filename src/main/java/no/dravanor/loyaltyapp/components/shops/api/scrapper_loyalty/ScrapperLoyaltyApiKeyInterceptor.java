/*
 * OkHttp interceptor that copies each request with X-Api-Key set to the constructor's key.
 * header() replaces any existing value instead of adding a second one.
 */
package no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ScrapperLoyaltyApiKeyInterceptor implements Interceptor {
    private final String apiKey;

    public ScrapperLoyaltyApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("X-Api-Key", apiKey).build());
    }
}
