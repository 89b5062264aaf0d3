/*
 * Defers a request that needs an account and one extra string. The IdentityClient, AccountDetails
 * and string are captured at creation, and each call() forwards them in that order to
 * IdentityClient.requestWithMsisdnAndArgument and returns its result as an untyped Object.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

import rx.functions.Func0;

final class MsisdnStringCall implements Func0 {
    private final IdentityClient repository;
    private final AccountDetails msisdn;
    private final String argument;

    private MsisdnStringCall(IdentityClient repository, AccountDetails msisdn, String argument) {
        this.repository = repository;
        this.msisdn = msisdn;
        this.argument = argument;
    }

    public static Func0 create(IdentityClient client, AccountDetails msisdn, String argument) {
        return new MsisdnStringCall(client, msisdn, argument);
    }

    @Override
    public Object call() {
        return IdentityClient.requestWithMsisdnAndArgument(repository, msisdn, argument);
    }
}
