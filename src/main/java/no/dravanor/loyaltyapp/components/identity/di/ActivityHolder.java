/*
 * Holds one activity, exposed under two static types, and builds objects from a LoginConfig:
 * createScreen picks a debug or regular error-message context from the config flag using the given
 * context, and createIdentityCore hands the held activity to the config's navigator factory.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.DebugActivityContext;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;

public class ActivityHolder {

    private final AppCompatActivity activity;

    /**
     * The cast throws ClassCastException unless the activity is an AppCompatActivity; a null
     * activity passes the cast and is stored.
     */
    public ActivityHolder(Activity activity) {
        this.activity = (AppCompatActivity) activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Reads the debug flag on every call, so each call returns a new object matching the config at
     * that moment.
     */
    public ActivityContext createScreen(LoginConfig loginConfig,Context context) {
        if (loginConfig.getDebugErrorMessagesEnabled()) {
            return new DebugActivityContext(3);
        } else {
            return new no.dravanor.loyaltyapp.components.identity.ErrorMessageProvider(context, new ErrorMapper(context));
        }
    }


    public AuthCallback createIdentityCore(LoginConfig config) {
        return config.getGuestStateAuthenticationNavigatorFactory().create(activity);
    }

    public AppCompatActivity getAppCompatActivity() {
        return this.activity;
    }
}
