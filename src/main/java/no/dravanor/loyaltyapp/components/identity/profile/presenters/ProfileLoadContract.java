package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

public interface ProfileLoadContract {

    /**
     * Call this to load the data.
     */
    void load();

    /**
     * Posted to UI on successful load.
     */
    class LoadSuccess {
        public final MemberSchemaRRO memberSchema;
        public final UserRRO userProfile;

        public LoadSuccess(MemberSchemaRRO memberSchema, UserRRO userProfile) {
            this.memberSchema = memberSchema;
            this.userProfile = userProfile;
        }
    }

    /**
     * Posted to UI when the user cancels token renewal.
     */
    class LoadCancelled {}

    /**
     * Used for failing statuses, errors of the calls themselves, and failed token renewal.
     */
    class LoadError {
        public Throwable error;

        public LoadError(Throwable error) {
            this.error = error;
        }
    }

    /**
     * Container with loaded responses. New Retrofit API encapsulates everything within special
     * Response<T> class that contains headers and other stuff.
     */
    class LoadedResponses {
        public Response<MemberSchemaRRO> memberSchema;
        public Response<UserRRO> userProfile;
        /**
         * Only the three-argument constructor sets this; the two-argument one leaves it null.
         * ProfileLoadPresenter.handleLoaded reads it.
         */
        public Response<okhttp3.ResponseBody> responseBody;

        public LoadedResponses(Response<MemberSchemaRRO> memberSchema, Response<UserRRO> userProfile) {
            this.memberSchema = memberSchema;
            this.userProfile = userProfile;
        }

        /**
         * The argument order is body, schema, user, and LoadZipper maps its inputs to match.
         */
        public LoadedResponses(Response<okhttp3.ResponseBody> responseBody, Response<MemberSchemaRRO> memberSchema,
                Response<UserRRO> userProfile) {

            this.responseBody = responseBody;
            this.memberSchema = memberSchema;
            this.userProfile = userProfile;
        }
    }
}
