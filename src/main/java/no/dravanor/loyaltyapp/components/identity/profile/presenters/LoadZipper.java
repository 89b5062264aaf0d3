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

    @Override
    public Object call(Object t1, Object t2, Object t3) {
        // t1 is the member, t2 the translations and t3 the schema, matching createObservable. The
        // constructor expects body, schema, user.
        return new ProfileLoadContract.LoadedResponses(
            (Response<okhttp3.ResponseBody>) t2,
            (Response<MemberSchemaRRO>) t3,
            (Response<UserRRO>) t1
        );
    }
}
