/*
 * Declares how a password login is started, together with the values that travel with it: a holder
 * for four API responses, and the events posted on the event bus for an error, a loaded profile
 * and success. A caller learns the outcome of startLogin only from these events.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface LoginFlow {

    /**
     * In LoginInteractor, rememberMe is kept in a field and copied into the ProfileLoadedEvent it
     * later posts.
     */
    void startLogin(LoginCredentials credentials, boolean rememberMe);

    /**
     * Groups the user, raw body, member schema and authentication responses of one login into one
     * value; it only has getters, and each field holds whatever the constructor got, null
     * included.
     */
    class ResponseBundle {
        private Response<UserRRO> userResponse;
        private Response<ResponseBody> bodyResponse;
        private Response<MemberSchemaRRO> memberSchemaResponse;
        private Response<AuthenticationRRO> authenticationResponse;

        public ResponseBundle(Response<UserRRO> user, Response<ResponseBody> body,
                              Response<MemberSchemaRRO> memberSchema, Response<AuthenticationRRO> authentication) {
            this.userResponse = user;
            this.bodyResponse = body;
            this.memberSchemaResponse = memberSchema;
            this.authenticationResponse = authentication;
        }

        public Response<UserRRO> getUserResponse() {
            return userResponse;
        }

        public Response<ResponseBody> getBodyResponse() {
            return bodyResponse;
        }

        public Response<AuthenticationRRO> getAuthenticationResponse() {
            return authenticationResponse;
        }

        public Response<MemberSchemaRRO> getMemberSchemaResponse() {
            return memberSchemaResponse;
        }
    }

    class LoginErrorEvent {
        public final Throwable error;

        public LoginErrorEvent(Throwable throwable) {
            this.error = throwable;
        }
    }

    class ProfileLoadedEvent {
        public final LoginCredentials credentials;
        public final int memberId;
        public final UserProfileRRO profile;
        /**
         * Not final, unlike the other fields; when it is true, LoginPresenter records the login in
         * analytics and then leaves the view unchanged.
         */
        public boolean rememberMe;
        /** UserRRO.hasVerifiedMsisdn(): false sends the member on to verify the number. */
        public final boolean verifiedMsisdn;

        public ProfileLoadedEvent(LoginCredentials credentials, int memberId, UserProfileRRO profile, boolean rememberMe,
                                  boolean verifiedMsisdn) {
            this.credentials = credentials;
            this.memberId = memberId;
            this.profile = profile;
            this.rememberMe = rememberMe;
            this.verifiedMsisdn = verifiedMsisdn;
        }
    }

    class LoginSuccessEvent {
        public final LoginCredentials credentials;

        public LoginSuccessEvent(LoginCredentials credentials) {
            this.credentials = credentials;
        }
    }
}
