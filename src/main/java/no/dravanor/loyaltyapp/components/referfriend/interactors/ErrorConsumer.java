package no.dravanor.loyaltyapp.components.referfriend.interactors;

import rx.functions.Action1;

/**
 * RxJava error callback. It casts the emitted object to Throwable and forwards it to the
 * interactor's onError, which hands it to the listener stored by load.
 */
final class ErrorConsumer implements Action1 {
    private final ReferFriendInteractorImpl owner;

    private ErrorConsumer(ReferFriendInteractorImpl owner) {
        this.owner = owner;
    }

    public static Action1 create(ReferFriendInteractorImpl owner) {
        return new ErrorConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.onError((Throwable) o);
    }
}
