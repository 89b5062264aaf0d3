/*
 * Exposes member identity operations to the app as rx streams over IdentityApi. Most methods hand
 * withDataSourceAvailabilityCheck, inherited from NetworkCachedRepository, a Func0 that issues the
 * Retrofit call only when invoked. Simple requests are inline lambdas, while others go through the
 * package-private Call classes, which read the api and emailEnabled fields back from this client.
 * verifyMsisdn and sendVerificationSms return the Retrofit Single as is. Emails are lowercased for
 * authentication, existence checks and reset requests.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.SendVerificationTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyMsisdnBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkCachedRepository;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Single;

/**
 * Repository for getting and updating user's profile
 */
public class IdentityClient extends NetworkCachedRepository {

    /**
     * Package-private so the Call classes in this package can reach the Retrofit interface through
     * the client they capture.
     */
    final IdentityApi api;
    /**
     * Read once from LoginConfig.getEndMembershipOptOutMessageEnabled at construction and passed
     * into both member-creation bodies; later config changes are not seen.
     */
    final Boolean emailEnabled;

    public IdentityClient(NetworkAvailabilityChecker networkChecker, IdentityApi api, LoginConfig config) {
        super(networkChecker);
        this.api = api;
        this.emailEnabled = config.getEndMembershipOptOutMessageEnabled();
    }

    /**
     * Unlike the other Call factories, SchemaMemberCall receives the api itself rather than this
     * client.
     */
    public Observable<Response<MemberSchemaRRO>> getSchemaMember() {
        return withDataSourceAvailabilityCheck(SchemaMemberCall.create(this.api));
    }

    public Observable<Response<ResponseBody>> sendMagicLink(String email) {
        return withDataSourceAvailabilityCheck(SendMagicLinkCall.create(this,email));
    }

    public Observable<Response<AuthenticationRRO>> authenticateByEmail(String email, String password) {
        return withDataSourceAvailabilityCheck(() -> api.authenticate(
                new AuthenticationBodyRRO(email.toLowerCase(), password, AuthenticationBodyRRO.IDENTIFIER_EMAIL)));
    }

    /**
     * The extras map is forwarded untouched into the create body, next to emailEnabled.
     */
    public Observable<Response<Void>> createMemberByEmail(String email, String password, ProfilePersonalDetails personalDetails, HashMap<String, Object> extras) {
        return withDataSourceAvailabilityCheck(CreateMemberByEmailCall.create(this, email, password, personalDetails, extras));
    }

    public Observable<Response<Void>> updateMemberInterests(String accessToken, ProfileInterests interests) {
        return withDataSourceAvailabilityCheck(UpdateMemberInterestsCall.create(this, accessToken, interests));
    }

    /**
     * updateMemberProfile and updateMemberPartially both PUT members/me and differ only in the
     * body: UpdateMemberBodyRRO.ForProfile versus ForProfilePartially.
     */
    public Observable<Response<Void>> updateMemberProfile(String accessToken, ProfilePersonalDetails personalDetails) {
        return withDataSourceAvailabilityCheck(UpdateMemberProfileCall.create(this, accessToken, personalDetails));
    }

    /**
     * Uses the two-argument ForProfile overload so the extras travel in the same PUT body.
     */
    public Observable<Response<Void>> updateMemberProfileWithExtras(String accessToken, ProfilePersonalDetails personalDetails, HashMap<String, Object> extras) {
        return withDataSourceAvailabilityCheck(UpdateMemberWithExtrasCall.create(this, accessToken, personalDetails, extras));
    }

    public Observable<Response<MemberExistRRO>> checkMemberExist(AccountDetails credentials) {
        return withDataSourceAvailabilityCheck(() -> api.checkMemberExist(credentials.getId()));
    }

    /**
     * The account's id serves as the msisdn identifier and the code as the password in the token
     * request.
     */
    public Observable<Response<AuthenticationRRO>> authenticateByMsisdn(AccountDetails credentials, String code) {
        return withDataSourceAvailabilityCheck(() -> api.authenticate(
                new AuthenticationBodyRRO(credentials.getId(), code, AuthenticationBodyRRO.IDENTIFIER_MSISDN)));
    }

    /**
     * The code is handed on as the password argument of CreateMemberByMsisdnCall.
     */
    public Observable<Response<Void>> createMemberByMsisdn(AccountDetails credentials, String code, ProfilePersonalDetails personalDetails, HashMap<String, Object> extras) {
        return withDataSourceAvailabilityCheck(CreateMemberByMsisdnCall.create(this, credentials, code, personalDetails, extras));
    }

    /**
     * Unlike most methods here, this one has no availability check. The Retrofit Single is returned
     * directly.
     */
    public Single<Response<Void>> verifyMsisdn(String accessToken, String msisdn, String code) {
        return this.api.verifyMsisdn(
                String.format("Bearer %s", accessToken),
                msisdn,
                new VerifyMsisdnBodyRRO(code));
    }

    public Observable<Response<MemberExistRRO>> checkMemberExistByEmail(String email) {
        return withDataSourceAvailabilityCheck(() -> api.checkMemberExistByEmail(email.toLowerCase()));
    }

    public Observable<Response<Void>> updateMemberPartially(String accessToken, ProfilePersonalDetails personalDetails) {
        return withDataSourceAvailabilityCheck(UpdateMemberPartiallyCall.create(this, accessToken, personalDetails));
    }

    /**
     * The body is a SendVerificationTokenBodyRRO constructed with no arguments; only the token and
     * msisdn vary between calls.
     */
    public Single<Response<Void>> sendVerificationSms(String accessToken, String msisdn) {
        return this.api.sendVerificationSms(
                String.format("Bearer %s", accessToken),
                msisdn,
                new SendVerificationTokenBodyRRO());
    }

    /**
     * The account id is sent as the msisdn path value.
     */
    public Observable<Response<ResponseBody>> sendOneTimePassword(AccountDetails credentials) {
        return withDataSourceAvailabilityCheck(() -> api.sendOneTimePassword(credentials.getId()));
    }

    public Observable<Response<ResponseBody>> sendPasswordResetToken(String email) {
        return withDataSourceAvailabilityCheck(() -> api.sendPasswordResetToken(email.toLowerCase()));
    }

    /**
     * Builds the path the same way as sendOneTimePassword; only the endpoint differs.
     */
    public Observable<Response<ResponseBody>> sendRegistrationPassword(AccountDetails credentials) {
        return withDataSourceAvailabilityCheck(() -> api.sendRegistrationPassword(credentials.getId()));
    }

    public Observable<Response<UserRRO>> getMember(String accessToken) {
        return withDataSourceAvailabilityCheck(GetMemberCall.create(this, accessToken));
    }

    /**
     * Formats the bearer header inline, the same way the Call classes do.
     */
    public Observable<Response<Void>> deleteMember(String accessToken) {
        return withDataSourceAvailabilityCheck(() -> api.deleteMember(String.format("Bearer %s", accessToken)));
    }
}
