/*
 * Creates a RegistrationLauncher bound to a given Activity.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

public interface RegistrationLauncherFactory {
    RegistrationLauncher createLauncher(Activity activity);
}
