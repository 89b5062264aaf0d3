package no.dravanor.loyaltyapp.components.identity.login.flow;

/**
 * Error handler for the one-time password request in handleMemberExist. It posts an
 * AccountFailureEvent.
 */
final class RegisterErrorAction implements rx.b.b_2 {
    private final MemberCheckInteractor owner;

    private RegisterErrorAction(MemberCheckInteractor owner) {
        this.owner = owner;
    }

    public static rx.b.b_2 create(MemberCheckInteractor owner) {
        return new RegisterErrorAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleError((Throwable) o);
    }
}
