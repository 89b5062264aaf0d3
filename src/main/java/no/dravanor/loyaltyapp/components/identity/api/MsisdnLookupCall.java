/*
 * Defers a request: the IdentityClient and an AccountDetails are captured at creation, and each
 * time call() runs they are forwarded to IdentityClient.requestMsisdnLookup, whose result is
 * returned as an untyped Object through the raw Func0.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

import rx.functions.Func0;

final class MsisdnLookupCall implements Func0 {
    private final IdentityClient repository;
    private final AccountDetails msisdn;

    private MsisdnLookupCall(IdentityClient repository, AccountDetails msisdn) {
        this.repository = repository;
        this.msisdn = msisdn;
    }

    public static Func0 create(IdentityClient client, AccountDetails msisdn) {
        return new MsisdnLookupCall(client, msisdn);
    }

    @Override
    public Object call() {
        return IdentityClient.requestMsisdnLookup(repository, msisdn);
    }

}
