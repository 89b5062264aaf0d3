/*
 * Intent handler whose handle() ignores its intent; its one shared instance, from instance(), is
 * the default that AppLinking.builder() installs.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.content.Intent;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;

final class NoOpIntentHandler implements IntentHandler {
    private static final NoOpIntentHandler INSTANCE = new NoOpIntentHandler();

    private NoOpIntentHandler() { }

    static public IntentHandler instance() { return INSTANCE; }

    @Override
    public void handle(Intent intent) { }
}
