/*
 * Wraps one AppCompatActivity and lends it to the support FragmentManager and to three Config
 * navigator factories, so every object built here is bound to that activity.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;

public class ActivityModule {
    /**
     * Set only in the constructor; getSupportFragmentManager dereferences it directly.
     */
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentManager getSupportFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public NavigationHost getNavigator(Config config) {
        return config.getMainNavigatorFactory().create(activity);
    }

    public AuthCallback getAuthService(Config config) {
        return config.getAuthenticationNavigatorFactory().create(activity);
    }

    public AuthCallback getSessionService(Config config) {
        // Has the same return type as getAuthService; only the Config factory differs, the
        // guest-state one here.
        return config.getGuestStateAuthenticationNavigatorFactory().create(activity);
    }
}
