/*
 * Callback contract with a completion hook and an Android Intent handler.
 */
package no.dravanor.loyaltyapp.components.identity.core;

import android.content.Intent;

public interface AuthCallback {

    void onComplete();
    void handleIntent(Intent intent);
}
