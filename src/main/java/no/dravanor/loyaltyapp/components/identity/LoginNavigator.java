/*
 * Launches the login screen when authentication completes. handleIntent stores an intent to
 * forward, and onComplete passes it to LoginActivity and then clears it, so a stored intent is
 * delivered at most once.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

public class LoginNavigator implements AuthCallback {
    private final Activity activity;
    private Intent pendingIntent;

    public LoginNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The pending intent may be null when handleIntent was never called or a previous
        // completion already consumed it.
        Intent intent = LoginActivity.createIntent(activity.getApplicationContext(), pendingIntent);
        activity.startActivity(intent);
        handleIntent(null);
    }

    @Override
    public void handleIntent(Intent intent) {
        this.pendingIntent = intent;
    }

}
