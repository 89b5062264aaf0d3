/*
 * Returns a new RegistrationNavigator for each Activity passed in.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

public class RegistrationNavigatorFactory implements RegistrationLauncherFactory {

    @Override
    public RegistrationLauncher createLauncher(Activity activity) {
        return new RegistrationNavigator(activity);
    }

}
