/*
 * Holds an Intent set by handleIntent, and on onComplete shows a LoginRequiredDialog carrying it,
 * then clears the field. Callers must call handleIntent first; if onComplete is called on its own,
 * the dialog gets a null Intent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public class LoginRequiredHandler implements AuthCallback {

    private Intent pendingIntent;
    private final Activity activity;

    public LoginRequiredHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        LoginRequiredDialog lrd = LoginRequiredDialog.newInstance(pendingIntent);
        lrd.showDialog(activity);
        handleIntent(null);
    }

    @Override
    public void handleIntent(Intent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
