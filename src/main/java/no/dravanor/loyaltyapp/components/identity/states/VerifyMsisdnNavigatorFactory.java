/*
 * Gives each activity its own new VerifyMsisdnNavigator, so each stored intent belongs to one
 * activity instance.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;

public final class VerifyMsisdnNavigatorFactory implements AuthCallbackProvider {
   @Override
   public AuthCallback create(Activity activity) {
      return (AuthCallback)(new VerifyMsisdnNavigator(activity));
   }
}
