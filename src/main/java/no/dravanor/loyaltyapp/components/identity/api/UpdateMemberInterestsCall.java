/*
 * Deferred interests update. IdentityClient.updateMemberInterests builds it, and call() turns the
 * token into a "Bearer <token>" header and the interests into an UpdateMemberInterestsRRO, then
 * PUTs members/me through the client's api.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;

import rx.functions.Func0;

final class UpdateMemberInterestsCall implements Func0 {
    private final IdentityClient client;
    private final String token;
    private final ProfileInterests interests;

    private UpdateMemberInterestsCall(IdentityClient client, String token, ProfileInterests interests) {
        this.client = client;
        this.token=token;
        this.interests=interests;
    }

    public static Func0 create(IdentityClient client, String token, ProfileInterests interests) {
        return new UpdateMemberInterestsCall(client,token,interests);
    }

    /**
     * The header and the body are built at call time, from the captured token and interests object
     * as they are at that moment.
     */
    @Override
    public Object call() {
        return client.api.updateMemberInterests(
                String.format("Bearer %s", token),
                UpdateMemberInterestsRRO.ForInterests(interests));
    }
}
