package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.common.ui.navigation.Navigator;
import no.dravanor.loyaltyapp.components.identity.core.IdentityService;

/**
 * Each getter hands the held activity to a factory taken from Config, so the results are built for
 * this activity.
 */
public class ActivityModule {
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentManager getSupportFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * The factory is looked up on the passed Config at every call, and nothing is cached here.
     */
    public Navigator getNavigator(Config config) {
        return config.getNavigatorFactory().createNavigator(activity);
    }

    public IdentityService getAuthService(Config config) {
        return config.getAuthServiceFactory().createService(activity);
    }

    public IdentityService getSessionService(Config config) {
        return config.getSessionServiceFactory().createService(activity);
    }
}
