/*
 * Passes the result of the one-time-password request to
 * MemberCheckInteractor.handleCreateResponse, which turns its HTTP status into a success, conflict
 * or failure event.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import retrofit2.Response;

final class ExistResponseAction implements rx.functions.Action1 {
    private final MemberCheckInteractor owner;

    private ExistResponseAction(MemberCheckInteractor owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MemberCheckInteractor owner) {
        return new ExistResponseAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleCreateResponse((Response) o);
    }
}
