/*
 * Supplies the loyalty backend's headers and applies them to each outgoing OkHttp request. The
 * header map is rebuilt on every intercept, so the current session's token is read per request
 * rather than at construction.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoyaltyApiHeaders implements ApiHeaders {
    private final String apiKey;
    private final SessionManager identity;

    String authorizationHeader = "Authorization";
    String bearerFormat = "Bearer %s";

    public LoyaltyApiHeaders(String apiKey, SessionManager identity) {
        this.apiKey = apiKey;
        this.identity = identity;
    }

    @Override
    public Map<String, String> headers() {
        Map<String, String> params = new HashMap<>();
        params.put("X-Api-Key", this.apiKey);

        // Without a session only the API key is sent; with one, a token "abc" yields an
        // Authorization value of "Bearer abc".
        if (identity.getSession() != null) {
            String token = identity.getSession().getToken();
            String bearerToken = String.format(bearerFormat, token);
            params.put(authorizationHeader, bearerToken);
        }

        return params;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers().entrySet()) {
            // header() replaces any existing value under the same name rather than adding a second
            // one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
