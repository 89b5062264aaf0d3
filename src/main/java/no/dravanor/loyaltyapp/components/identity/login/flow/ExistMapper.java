/*
 * Pairs each member-existence Response with the owner's credentials field as it stands when the
 * response arrives, so PairAction can hand both to handleMemberExist.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import android.util.Pair;

import retrofit2.Response;

final class ExistMapper implements rx.functions.Func1 {
    private final MemberCheckInteractor owner;

    private ExistMapper(MemberCheckInteractor owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(MemberCheckInteractor owner) {
        return new ExistMapper(owner);
    }

    @Override
    public Object call(Object o) {
        return new Pair((Response) o, owner.credentials);
    }
}
