/*
 * Declares the two refer-a-friend GET endpoints for Retrofit. Both return the raw Retrofit
 * Response inside an RxJava Observable, so callers must check the HTTP status code themselves.
 * Each request carries the API key, the authorization value, the language and a fixed product
 * header.
 */
package no.dravanor.loyaltyapp.components.referfriend.api;

import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import rx.Observable;

public interface ReferFriendApi {
    /**
     * A non-standard status code. Either call returning it makes the interactor re-authenticate
     * the member and then reload.
     */
    int HTTP_STATUS_MEMBER_NOT_AUTHORIZED = 460;
    /**
     * Only the campaign info call is checked for this code, and it becomes a NoCampaignException.
     */
    int HTTP_STATUS_NO_CAMPAIGN = 404;


    String PRODUCT_HEADER = "X-Product-Name: android";
    String X_AUTHORIZATION = "Authorization";
    /**
     * Filled with the session token through String.format, so a token abc gives "Bearer abc".
     */
    String AUTHORIZATION_HEADER_FORMAT = "Bearer %s";
    String X_API_KEY = "X-Api-Key";
    String X_LANGUAGE = "X-Language";


    @GET("mobile/raf-campaign")
    @Headers(PRODUCT_HEADER)
    Observable<Response<RafCampaignInfoRRO>> getCampaignInfo(
            @Header(X_API_KEY) String apiKey,
            @Header(X_AUTHORIZATION) String authorization,
            @Header(X_LANGUAGE) String language);

    @GET("mobile/raf-campaign/link")
    @Headers(PRODUCT_HEADER)
    Observable<Response<RafCampaignLinkRRO>> getLink(
            @Header(X_API_KEY) String apiKey,
            @Header(X_AUTHORIZATION) String authorization,
            @Header(X_LANGUAGE) String language
    );
}
