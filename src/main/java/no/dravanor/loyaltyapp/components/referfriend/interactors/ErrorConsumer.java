package no.dravanor.loyaltyapp.components.referfriend.interactors;

import rx.b.b_2;

/**
 * Passes stream errors to the interactor, which hands them to the current listener.
 */
final class ErrorConsumer implements b_2 {
    private final ReferFriendInteractorImpl owner;

    private ErrorConsumer(ReferFriendInteractorImpl owner) {
        this.owner = owner;
    }

    public static b_2 create(ReferFriendInteractorImpl owner) {
        return new ErrorConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.onError((Throwable) o);
    }
}
