/*
 * Holds an IdentityClient and an AccountDetails until call() runs. Each call forwards both to
 * IdentityClient.requestWithMsisdn and returns that result unchanged as an untyped Object through
 * the raw Func0.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

import rx.functions.Func0;

final class MsisdnCall implements Func0 {
    private final IdentityClient repository;
    private final AccountDetails msisdn;

    private MsisdnCall(IdentityClient repository, AccountDetails msisdn) {
        this.repository = repository;
        this.msisdn = msisdn;
    }

    public static Func0 create(IdentityClient client, AccountDetails msisdn) {
        return new MsisdnCall(client, msisdn);
    }

    @Override
    public Object call() {
        return IdentityClient.requestWithMsisdn(repository, msisdn);
    }

}
