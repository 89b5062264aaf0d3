/*
 * Deferred profile update that also sends extra fields.
 * IdentityClient.updateMemberProfileWithExtras creates it, and call() builds the bearer header
 * plus an UpdateMemberBodyRRO from the details and extras map, then PUTs members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;

import rx.functions.Func0;

final class UpdateMemberWithExtrasCall implements Func0 {
    private final IdentityClient client;
    private final String token;
    private final ProfilePersonalDetails details;
    /**
     * Raw HashMap; IdentityClient supplies a HashMap<String, Object>, and its entries are handed
     * to ForProfile as given.
     */
    private final HashMap extras;

    private UpdateMemberWithExtrasCall(IdentityClient client, String token, ProfilePersonalDetails details, HashMap extras) {
        this.client = client;
        this.token = token;
        this.details = details;
        this.extras = extras;
    }

    public static Func0 create(IdentityClient client, String token, ProfilePersonalDetails details, HashMap extras) {
        return new UpdateMemberWithExtrasCall(client,token,details,extras);
    }

    @Override
    public Object call() {
        return client.api.updateMember(String.format("Bearer %s", token), UpdateMemberBodyRRO.ForProfile(details, extras));
    }

}
