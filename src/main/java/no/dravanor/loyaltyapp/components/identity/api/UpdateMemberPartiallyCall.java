/*
 * Deferred partial profile update used by IdentityClient.updateMemberPartially. call() builds the
 * bearer header from the token and a ForProfilePartially body from the details, then PUTs
 * members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;

import rx.functions.Func0;

final class UpdateMemberPartiallyCall implements Func0 {
    private final IdentityClient client;
    private final String token;
    private final ProfilePersonalDetails details;

    private UpdateMemberPartiallyCall(IdentityClient client, String token, ProfilePersonalDetails details) {
        this.client = client;
        this.token = token;
        this.details = details;
    }

    public static Func0 create(IdentityClient client, String token, ProfilePersonalDetails details) {
        return new UpdateMemberPartiallyCall(client,token,details);
    }

    /**
     * Differs from UpdateMemberProfileCall only in the body factory, ForProfilePartially instead
     * of ForProfile.
     */
    @Override
    public Object call() {
        return client.api.updateMember(String.format("Bearer %s", token), UpdateMemberBodyRRO.ForProfilePartially(details));
    }

}
