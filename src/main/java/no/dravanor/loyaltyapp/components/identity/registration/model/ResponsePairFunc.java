/*
 * Zip function that packs a schema response and a translations response into one
 * CombinedResponses.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class ResponsePairFunc implements rx.functions.Func2 {
    /**
     * It holds no state, so a single shared instance serves every zip.
     */
    private static final ResponsePairFunc instance = new ResponsePairFunc();

    private ResponsePairFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object schema, Object translations) {
        // The casts depend on zip passing the schema observable first and the translations
        // observable second.
        Response<MemberSchemaRRO> schemaResponse = (Response<MemberSchemaRRO>) schema;
        Response<ResponseBody> translationsResponse = (Response<ResponseBody>) translations;

        return new RegistrationRequestContract.CombinedResponses(schemaResponse, translationsResponse);
    }
}
