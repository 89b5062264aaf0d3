/*
 * Declares one Retrofit call that posts a RefreshTokenBodyRRO and emits the whole Response in an
 * RxJava Observable, so HTTP error statuses reach the caller as values it can inspect.
 */
package no.dravanor.loyaltyapp.app.oauth;

import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The members API's token endpoint, used only to trade the stored refresh token for a new pair.
 */
public interface RefreshTokenApi {

    /**
     * Header values inside an annotation must be compile-time constants, so only the user agent,
     * which varies per call, is a parameter.
     */
    @Headers({"X-Product-Name: android", "X-Client-Authorization: " + AppModule.API_CLIENT_AUTHORIZATION})
    @POST("members/oauth/token")
    Observable<Response<AuthenticationRRO>> refreshToken(
            @Header("X-User-Agent") String userAgent,
            @Body RefreshTokenBodyRRO body);
}
