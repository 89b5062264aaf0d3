/*
 * zip combiner that packs the member, translations and schema responses, together with the
 * authentication response captured at creation, into one ResponseBundle.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;

import retrofit2.Response;

final class LoginResultCombiner implements rx.functions.Func3 {
    private final Response authenticationResponse;

    private LoginResultCombiner(Response authenticationResponse) {
        this.authenticationResponse = authenticationResponse;
    }

    public static rx.functions.Func3 create(Response response) {
        return new LoginResultCombiner(response);
    }

    @Override
    public Object call(Object user, Object translations, Object schema) {
        return new LoginFlow.ResponseBundle(
                (Response) user,
                (Response) translations,
                (Response) schema,
                authenticationResponse
        );
    }
}
