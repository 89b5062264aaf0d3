/*
 * Defers a request: the IdentityClient and one string are captured at creation, and each call()
 * forwards them to IdentityClient.requestWithStringArgument and returns its result as an untyped
 * Object.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import rx.functions.Func0;

final class StringArgCall implements Func0 {
    private final IdentityClient repository;
    private final String argument;

    private StringArgCall(IdentityClient repository, String argument) {
        this.repository = repository;
        this.argument = argument;
    }

    public static Func0 create(IdentityClient client, String argument) {
        return new StringArgCall(client, argument);
    }

    @Override
    public Object call() {
        return IdentityClient.requestWithStringArgument(repository, argument);
    }
}
