/*
 * Forwards an error from the member-existence lookup to MemberCheckInteractor.handleError, which
 * posts it as an AccountFailureEvent; the cast relies on RxJava passing Throwables here.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

final class ExistErrorAction implements rx.functions.Action1 {
    private final MemberCheckInteractor owner;

    private ExistErrorAction(MemberCheckInteractor owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MemberCheckInteractor owner) {
        return new ExistErrorAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleError((Throwable) o);
    }
}
