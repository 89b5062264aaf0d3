/*
 * Deferred full profile update used by IdentityClient.updateMemberProfile. call() formats token
 * "abc" into "Bearer abc", wraps the details with UpdateMemberBodyRRO.ForProfile and PUTs
 * members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;

import rx.functions.Func0;

final class UpdateMemberProfileCall implements Func0 {
    private final IdentityClient client;
    private final String token;
    private final ProfilePersonalDetails details;

    private UpdateMemberProfileCall(IdentityClient client, String token, ProfilePersonalDetails details) {
        this.client = client;
        this.token = token;
        this.details = details;
    }

    public static Func0 create(IdentityClient client, String token, ProfilePersonalDetails details) {
        return new UpdateMemberProfileCall(client,token,details);
    }

    /**
     * Uses the single-argument ForProfile overload, so no extras are sent;
     * UpdateMemberWithExtrasCall covers that case.
     */
    @Override
    public Object call() {
        return client.api.updateMember(String.format("Bearer %s", token), UpdateMemberBodyRRO.ForProfile(details));
    }
}
