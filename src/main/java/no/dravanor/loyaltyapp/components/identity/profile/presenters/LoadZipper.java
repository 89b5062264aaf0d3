/*
 * Combines the three responses from ProfileLoadPresenter's zipped calls into one
 * ProfileLoadContract.LoadedResponses, and getInstance hands out a single shared stateless
 * instance.
 */
package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

final class LoadZipper implements rx.functions.Func3 {
    private static final LoadZipper INSTANCE = new LoadZipper();
    private LoadZipper() {}

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    /**
     * The casts only check the raw Response type, so reordering the zipped calls would not fail
     * here but would put the wrong response into each field.
     */
    @Override
    public Object call(Object user, Object translations, Object schema) {
        // The arguments come in createObservable's order (member, translations, schema). The
        // constructor expects body, schema, user.
        return new ProfileLoadContract.LoadedResponses(
            (Response<okhttp3.ResponseBody>) translations,
            (Response<MemberSchemaRRO>) schema,
            (Response<UserRRO>) user
        );
    }
}
