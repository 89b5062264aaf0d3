/*
 * Returns a new LoginRequiredHandler bound to the given Activity on each create call.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;

public class LoginRequiredHandlerFactory implements AuthCallbackProvider {

    @Override
    public AuthCallback create(Activity context) {
        return new LoginRequiredHandler(context);
    }
}
