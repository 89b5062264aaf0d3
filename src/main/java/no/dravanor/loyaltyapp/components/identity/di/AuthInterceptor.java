/*
 * Adds two client headers to every request sent through an OkHttp chain, reading both values from
 * the wrapped LoginConfig on each call so that later config changes apply to later requests.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;

import okhttp3.Interceptor;
import okhttp3.Response;

final class AuthInterceptor implements Interceptor {

    private final LoginConfig component;

    private AuthInterceptor(LoginConfig component) {
        this.component = component;
    }

    public static Interceptor create(LoginConfig loginConfig) {
        return new AuthInterceptor(loginConfig);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside the new one.
        Response response = chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("X-User-Agent", component.getUserAgentHeaderValue())
                .addHeader("X-Client-Authorization", component.getApiClientAuthorization())
                .build());

        return response;
    }
}
