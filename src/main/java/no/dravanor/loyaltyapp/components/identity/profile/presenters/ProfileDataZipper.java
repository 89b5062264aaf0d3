package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

final class ProfileDataZipper implements rx.functions.Func2 {
    private static final ProfileDataZipper INSTANCE = new ProfileDataZipper();
    private ProfileDataZipper() {}

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user, Object schema) {
        // The constructor takes the schema first, so schema and user are swapped here.
        // This must match ProfileDataPresenter's call order.
        return new ProfileLoadContract.LoadedResponses(
            (Response<MemberSchemaRRO>) schema,
            (Response<UserRRO>) user
        );
    }
}
