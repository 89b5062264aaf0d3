package no.dravanor.loyaltyapp.components.referfriend.interactors;

import rx.functions.Action1;

/**
 * RxJava success callback. It casts each emitted item to ResponsePair and passes it to the
 * interactor's dispatch, which chooses success, re-authentication or an error.
 */
final class ResultConsumer implements Action1 {
    private final ReferFriendInteractorImpl owner;

    private ResultConsumer(ReferFriendInteractorImpl owner) {
        this.owner = owner;
    }

    public static Action1 create(ReferFriendInteractorImpl owner) {
        return new ResultConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.dispatch((ReferFriendInteractorImpl.ResponsePair)o);
    }
}
