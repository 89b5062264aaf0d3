/*
 * Unpacks the pair built by ExistMapper, response first and account details second, and hands it
 * to MemberCheckInteractor.handleMemberExist.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import android.util.Pair;

final class PairAction implements rx.functions.Action1 {
    private final MemberCheckInteractor owner;

    private PairAction(MemberCheckInteractor owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MemberCheckInteractor owner) {
        return new PairAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleMemberExist((Pair) o);
    }
}
