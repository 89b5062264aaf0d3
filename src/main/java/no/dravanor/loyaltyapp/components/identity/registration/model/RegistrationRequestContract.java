/*
 * Contract for loading the registration schema: register runs the request and reports a
 * MemberSchemaRRO or a Throwable to its RequestCallback.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface RegistrationRequestContract {
    interface RequestCallback {
        void onSuccess(MemberSchemaRRO contract);
        void onError(Throwable throwable);
    }

    void register(RequestCallback callback);

    /**
     * Holds the zipped pair; the constructor takes the member response first, matching
     * ResponsePairFunc's argument order.
     */
    public class CombinedResponses {
        public Response<ResponseBody> profileResponse;
        public Response<MemberSchemaRRO> memberResponse;

        public CombinedResponses(Response<MemberSchemaRRO> memberResponse, Response<ResponseBody> profileResponse) {
            this.profileResponse = profileResponse;
            this.memberResponse = memberResponse;
        }
    }
}
