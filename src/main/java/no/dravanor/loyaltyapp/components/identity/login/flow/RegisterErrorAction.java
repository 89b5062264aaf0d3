/*
 * Error handler for the one-time-password request started in handleMemberExist; it forwards the
 * Throwable to MemberCheckInteractor.handleError, which posts an AccountFailureEvent.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

final class RegisterErrorAction implements rx.functions.Action1 {
    private final MemberCheckInteractor owner;

    private RegisterErrorAction(MemberCheckInteractor owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MemberCheckInteractor owner) {
        return new RegisterErrorAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleError((Throwable) o);
    }
}
