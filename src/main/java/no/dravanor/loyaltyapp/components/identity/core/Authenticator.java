/*
 * Registers a Listener told of success, an error Throwable, or cancellation.
 */
package no.dravanor.loyaltyapp.components.identity.core;

public interface Authenticator {
    void register(Listener  listener);
    public static interface Listener {
        void onSuccess();
        void onError(Throwable error);
        void onCancel();
    }
}
