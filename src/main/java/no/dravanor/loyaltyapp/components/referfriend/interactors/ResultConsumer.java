package no.dravanor.loyaltyapp.components.referfriend.interactors;

import rx.b.b_2;

/**
 * Forwards each combined result to dispatch. Anything other than a ResponsePair fails the cast.
 */
final class ResultConsumer implements b_2 {
    private final ReferFriendInteractorImpl owner;

    private ResultConsumer(ReferFriendInteractorImpl owner) {
        this.owner = owner;
    }

    public static b_2 create(ReferFriendInteractorImpl owner) {
        return new ResultConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.dispatch((ReferFriendInteractorImpl.ResponsePair)o);
    }
}
