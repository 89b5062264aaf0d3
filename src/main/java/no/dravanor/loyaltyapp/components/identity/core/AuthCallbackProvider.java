/*
 * Factory that builds an AuthCallback for a given Android Activity.
 */
package no.dravanor.loyaltyapp.components.identity.core;

import android.app.Activity;

public interface AuthCallbackProvider {
    AuthCallback create(Activity activity);
}
