/*
 * An OkHttp interceptor that also exposes a map of header names to values.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.Map;

import okhttp3.Interceptor;

public interface ApiHeaders extends Interceptor {
    Map<String, String> headers();
}
