/*
 * Declares the Retrofit endpoints of the members service that IdentityClient and its deferred call
 * objects invoke. Each method returns an rx type wrapping retrofit2.Response, so the caller gets
 * the HTTP status and headers along with the body rather than only a parsed value. Every endpoint
 * sends the X-Product-Name: android header. Those acting on the signed-in member take the complete
 * Authorization header value, which callers build as "Bearer " plus the access token.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.SendVerificationTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyMsisdnBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;
import rx.Single;

/**
 * This interface describes Retrofit interaction with the members API
 */
public interface IdentityApi {

    /**
     * Posts to the same members/oauth/token path as refreshToken; only the body type differs
     * between the two.
     */
    @Headers({"X-Product-Name: android"})
    @POST("members/oauth/token")
    Observable<Response<AuthenticationRRO>> authenticate(
            @Body AuthenticationBodyRRO body);

    @Headers({"X-Product-Name: android"})
    @POST("members/oauth/token")
    Observable<Response<AuthenticationRRO>> refreshToken(
            @Body RefreshTokenBodyRRO body);

    /**
     * Takes the complete header value, so callers must add the Bearer prefix themselves; the Void
     * response keeps only status and headers.
     */
    @DELETE("members/me")
    @Headers({"X-Product-Name: android"})
    Observable<Response<Void>> deleteMember(
            @Header("Authorization") String authorization);

    /**
     * Retrofit substitutes the msisdn into the path with URL encoding, and the raw ResponseBody is
     * returned unparsed.
     */
    @Headers({"X-Product-Name: android"})
    @POST("members/by_msisdn/{msisdn}/send_registration_password")
    Observable<Response<ResponseBody>> sendRegistrationPassword(
            @Path("msisdn") String msisdn);

    @Headers({"X-Product-Name: android"})
    @POST("members/by_msisdn/{msisdn}/send_one_time_password")
    Observable<Response<ResponseBody>> sendOneTimePassword(
            @Path("msisdn") String msisdn);

    /**
     * Reads public info for a phone number; IdentityClient passes AccountDetails.getId() as the
     * msisdn.
     */
    @GET("members/by_msisdn/{msisdn}/public_info")
    @Headers({"X-Product-Name: android"})
    Observable<Response<MemberExistRRO>> checkMemberExist(
            @Path("msisdn") String msisdn);

    @GET("members/by_email/{email}/public_info")
    @Headers({"X-Product-Name: android"})
    Observable<Response<MemberExistRRO>> checkMemberExistByEmail(
            @Path("email") String email);

    /**
     * Despite the method name, this posts to the email send_one_time_password path.
     */
    @Headers({"X-Product-Name: android"})
    @POST("members/by_email/{email}/send_one_time_password")
    Observable<Response<ResponseBody>> sendMagicLink(
            @Path("email") String email);

    @Headers({"X-Product-Name: android"})
    @POST("members/by_email/{email}/send_password_reset_token")
    Observable<Response<ResponseBody>> sendPasswordResetToken(
            @Path("email") String email);

    /**
     * Sends no Authorization header; the body built by CreateMemberBodyRRO.ByEmail or ByMsisdn
     * carries the identifier being registered.
     */
    @Headers({"X-Product-Name: android"})
    @POST("members")
    Observable<Response<Void>> createMember(
            @Body CreateMemberBodyRRO body);

    @GET("members/me")
    @Headers({"X-Product-Name: android"})
    Observable<Response<UserRRO>> getMember(
            @Header("Authorization") String authorization);

    /**
     * updateMember, updateMemberInterests and updateMemberConsents all PUT to members/me and
     * differ only in the body they serialize: UpdateMemberInterestsRRO for interests,
     * UpdateMemberBodyRRO for the other two.
     */
    @Headers({"X-Product-Name: android"})
    @PUT("members/me")
    Observable<Response<Void>> updateMember(
            @Header("Authorization") String authorization
            , @Body UpdateMemberBodyRRO body);

    @Headers({"X-Product-Name: android"})
    @PUT("members/me")
    Observable<Response<Void>> updateMemberInterests(
            @Header("Authorization") String authorization
            , @Body UpdateMemberInterestsRRO body);

    @Headers({"X-Product-Name: android"})
    @PUT("members/me")
    Observable<Response<Void>> updateMemberConsents(
            @Header("Authorization") String authorization
            , @Body UpdateMemberBodyRRO body);

    /**
     * This call and verifyMsisdn return Single rather than Observable. IdentityClient calls both directly,
     * without the availability check.
     */
    @Headers({"X-Product-Name: android"})
    @PUT("members/channels/msisdn/{msisdn}/send_verification")
    Single<Response<Void>> sendVerificationSms(
            @Header("Authorization") String authorization
            , @Path("msisdn") String msisdn
            , @Body SendVerificationTokenBodyRRO body);

    /**
     * Needs both the bearer header and the msisdn path value; the code travels in
     * VerifyMsisdnBodyRRO.
     */
    @Headers({"X-Product-Name: android"})
    @PUT("members/channels/msisdn/{msisdn}/verify")
    Single<Response<Void>> verifyMsisdn(
            @Header("Authorization") String authorization
            , @Path("msisdn") String msisdn
            , @Body VerifyMsisdnBodyRRO body);

    /**
     * The only endpoint here with no path parameter, header argument or body beyond the fixed
     * product header.
     */
    @GET("member_schema")
    @Headers({"X-Product-Name: android"})
    Observable<Response<MemberSchemaRRO>> getSchemaMember();

}
