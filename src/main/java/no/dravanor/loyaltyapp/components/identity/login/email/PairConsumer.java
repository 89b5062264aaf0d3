/*
 * Raw Action1 that receives each mapped item of EmailCheck's stream, casts it to the pair of
 * response and email built by ResponseMapper, and passes it to EmailCheck.handleResponse. An item
 * of any other type fails the cast.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;

import retrofit2.Response;

import rx.functions.Action1;

final class PairConsumer implements Action1 {
    private final EmailCheck emailCheck;

    private PairConsumer(final EmailCheck emailCheck) {
        this.emailCheck = emailCheck;
    }

    public static Action1 create(final EmailCheck emailCheck) {
        return new PairConsumer(emailCheck);
    }

    @Override
    public void call(Object responsePairAndString) {
        emailCheck.handleResponse((Pair<Response<MemberExistRRO>, String>) responsePairAndString);
    }
}
