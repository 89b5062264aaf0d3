/*
 * Defers the email-based member-creation request. IdentityClient.createMemberByEmail builds an
 * instance through create() and hands it to its availability-check wrapper. Only when call() runs
 * is the body built and POSTed to members, using the client's api and its emailEnabled flag as
 * read at that moment.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

import rx.functions.Func0;

final class CreateMemberByEmailCall implements Func0 {
    private final IdentityClient client;
    private final String email;
    private final String password;
    private final ProfilePersonalDetails details;
    private final HashMap extras;

    private CreateMemberByEmailCall(IdentityClient client, String email, String password, ProfilePersonalDetails details, HashMap extras) {
        this.client = client;
        this.email=email;
        this.password=password;
        this.details=details;
        this.extras=extras;
    }

    public static Func0 create(IdentityClient client, String email, String password, ProfilePersonalDetails details, HashMap extras) {
        return new CreateMemberByEmailCall(client, email, password, details, extras);
    }

    /**
     * Func0 is used raw, so the Object returned here is the api's Observable, and its element type
     * is fixed only by IdentityClient's method signature.
     */
    @Override
    public Object call() {
        return client.api.createMember(
                CreateMemberBodyRRO.ByEmail(email, password, details, client.emailEnabled, extras)
        );
    }
}
