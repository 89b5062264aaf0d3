/*
 * Deferred request that, once call() runs, posts the stored email to the email
 * send_one_time_password endpoint through the client's api. IdentityClient.sendMagicLink creates
 * it and passes the email unchanged.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import rx.functions.Func0;

final class SendMagicLinkCall implements Func0 {
    private final IdentityClient client;
    private final String email;

    private SendMagicLinkCall(IdentityClient client, String email) {
        this.client = client;
        this.email = email;
    }

    public static Func0 create(IdentityClient client, String email) {
        return new SendMagicLinkCall(client,email);
    }

    @Override
    public Object call() {
        return client.api.sendMagicLink(email);
    }
}
