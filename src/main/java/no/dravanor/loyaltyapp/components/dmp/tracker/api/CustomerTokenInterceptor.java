/*
 * OkHttp interceptor that rebuilds each outgoing request with an X-Customer-Public-Token header
 * carrying the fixed token, then passes it on down the chain.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the customer's public token header to every request.
 */
public class CustomerTokenInterceptor implements Interceptor {
  private final String token;

  public CustomerTokenInterceptor(String token) {
    this.token = token;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request original = chain.request();

    // addHeader appends rather than replaces, so a request that already has this header ends up
    // sending two values.
    Request.Builder requestBuilder =
        original.newBuilder().addHeader("X-Customer-Public-Token", token);

    Request request = requestBuilder.build();
    return chain.proceed(request);
  }
}
