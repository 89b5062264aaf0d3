/*
 * Defers the phone-number member-creation request. IdentityClient.createMemberByMsisdn creates it
 * via create(). call() later builds the ByMsisdn body from the captured account details, password,
 * profile details, extras and the client's emailEnabled flag, then posts it to members. The
 * IdentityClient caller passes its code as the password argument.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;

import rx.functions.Func0;

final class CreateMemberByMsisdnCall implements Func0 {
    private final IdentityClient client;
    private final AccountDetails credentials;
    private final String password;
    private final ProfilePersonalDetails details;
    private final HashMap extras;


    private CreateMemberByMsisdnCall(IdentityClient client, AccountDetails credentials, String password, ProfilePersonalDetails details, HashMap extras) {
     this.client=client;
     this.credentials=credentials;
     this.password=password;
     this.details=details;
     this.extras=extras;
    }

    public static Func0 create(IdentityClient client, AccountDetails credentials, String password, ProfilePersonalDetails details, HashMap extras) {
        return new CreateMemberByMsisdnCall(client,credentials, password, details, extras);
    }

    /**
     * The AccountDetails object is passed whole to the body builder, so how its identifier is used
     * is decided by CreateMemberBodyRRO.ByMsisdn.
     */
    @Override
    public Object call() {
        return client.api.createMember(CreateMemberBodyRRO.ByMsisdn(credentials, password, details, client.emailEnabled, extras));
    }
}
