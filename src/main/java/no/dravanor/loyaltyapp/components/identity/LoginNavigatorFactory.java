/*
 * Supplies a new LoginNavigator bound to the given activity whenever an AuthCallback is requested.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;

public class LoginNavigatorFactory implements AuthCallbackProvider {

  @Override public AuthCallback create(Activity activity) {
    return new LoginNavigator(activity);
  }
}
