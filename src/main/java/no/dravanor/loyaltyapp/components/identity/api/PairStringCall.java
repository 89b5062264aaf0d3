/*
 * Defers a request that takes two strings. Both strings and the IdentityClient are captured at
 * creation, and each call() forwards them to IdentityClient.requestWithPair in the order given to
 * create, so swapping the arguments at the call site swaps them in the request.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import rx.functions.Func0;

final class PairStringCall implements Func0 {
    private final IdentityClient repository;
    private final String firstArgument;
    private final String secondArgument;

    private PairStringCall(IdentityClient repository, String firstArgument, String secondArgument) {
        this.repository = repository;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    public static Func0 create(IdentityClient client, String firstArgument, String secondArgument) {
        return new PairStringCall(client, firstArgument, secondArgument);
    }

    @Override
    public Object call() {
        return IdentityClient.requestWithPair(repository, firstArgument, secondArgument);
    }
}
