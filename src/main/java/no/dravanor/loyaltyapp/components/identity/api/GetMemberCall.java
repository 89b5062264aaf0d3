/*
 * Deferred fetch of the signed-in member's profile: call() turns the stored token into a bearer
 * header value, so token "abc" becomes "Bearer abc", and issues GET members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import rx.functions.Func0;

final class GetMemberCall implements Func0 {
    private final IdentityClient client;
    private final String token;

    private GetMemberCall(IdentityClient client, String token) {
        this.client = client;
        this.token = token;
    }

    public static Func0 create(IdentityClient client, String token) {
        return new GetMemberCall(client,token);
    }

    @Override
    public Object call() {
        return client.api.getMember(String.format("Bearer %s", token));
    }
}
