/*
 * Defers api.getSchemaMember() until call() runs. Only the IdentityApi is held, so each call()
 * makes a new invocation and returns its result as an untyped Object.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import rx.functions.Func0;

final class SchemaMemberCall implements Func0 {
    private final IdentityApi api;

    private SchemaMemberCall(IdentityApi api) {
        this.api = api;
    }

    public static Func0 create(IdentityApi api) {
        return new SchemaMemberCall(api);
    }

    @Override
    public Object call() {
        return api.getSchemaMember();
    }
}
