/*
 * Starts RegistrationActivity from the wrapped Activity, with an email intent built from a
 * username or an Msisdn intent built from AccountDetails. Both paths start for a result with
 * request code 1, so the host Activity's onActivityResult receives either outcome under that code.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;

public class RegistrationNavigator implements RegistrationLauncher {
    private final Activity activity;

    public RegistrationNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startRegistration(String username) {
        Intent intent = RegistrationActivity.createEmailIntent(activity,username);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void startRegistration(AccountDetails details) {
        Intent intent = RegistrationActivity.createMsisdnIntent(activity, details);
        activity.startActivityForResult(intent, 1);
    }
}
