package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Identifiable;

/**
 * Carries the Identifiable type; as the default guest-state navigator it hands out callbacks
 * that do nothing, so a guest stays where he is.
 */
public final class NoOpOperation implements Identifiable, AuthCallbackProvider {
    @Override
    public AuthCallback create(Activity activity) {
        return new AuthCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void handleIntent(Intent intent) {
            }
        };
    }
}
