/*
 * Raw Func1 used in EmailCheck's map step. It pairs each response with the value of
 * EmailCheck.email at the moment the response is mapped, so handleResponse can report which
 * address was checked.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;

import retrofit2.Response;

import rx.functions.Func1;

final class ResponseMapper implements Func1 {
    private final EmailCheck emailCheck;

    private ResponseMapper(final EmailCheck emailCheck) {
        this.emailCheck = emailCheck;
    }

    public static Func1 create(final EmailCheck emailCheck) {
        return new ResponseMapper(emailCheck);
    }

    @Override
    public Object call(Object response) {
        return new Pair<>((Response<MemberExistRRO>) response, emailCheck.email);
    }
}
