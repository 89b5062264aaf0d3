/*
 * Wires one activity's drawer from three parts: items from AppIdentity, selections routed through
 * a NavigationInterceptor that holds the session and an AuthCallback, and a filter keyed on the
 * activity's class. DrawerNavigator combines the three, and NavigationHost attaches the result to
 * an AppCompatActivity.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.ActivityActionFilter;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.NavigationInterceptor;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * The drawer of one activity: the app's items, the login gate for flagged items, and the check
 * mark on the current activity's item.
 */
public class NavigationModule {
    DrawerNavigator.ActionProvider provideActionProvider(AppIdentity appIdentity) {
        return appIdentity.getActionProvider();
    }

    /**
     * The callback is created per activity by AuthCallbackProvider.create, so one provider can
     * yield a different callback for each screen.
     */
    AuthCallback provideAuthCallback(Activity activity, AuthCallbackProvider authCallbackProvider) {
        return authCallbackProvider.create(activity);
    }

    DrawerNavigator.ActionSelectionListener provideActionSelectionListener(Activity activity, SessionManager sessionManager, AuthCallback authCallback) {
        return new NavigationInterceptor(activity, sessionManager, authCallback);
    }

    DrawerNavigator.ActionFilter provideActionFilter(Activity activity) {
        // The filter receives the activity's runtime class rather than the instance, so it keeps
        // no reference to the activity itself.
        return new ActivityActionFilter(activity.getClass());
    }

    DrawerNavigator provideDrawerNavigator(DrawerNavigator.ActionProvider actionProvider,
                                           DrawerNavigator.ActionSelectionListener selectionListener,
                                           DrawerNavigator.ActionFilter actionFilter) {
        return new DrawerNavigator(actionProvider, selectionListener, actionFilter);
    }

    /**
     * This method takes an AppCompatActivity while the others take a plain Activity, so a host can
     * only be built for AppCompat screens.
     */
    NavigationHost provideNavigationHost(AppCompatActivity activity, DrawerNavigator drawerNavigator) {
        return new NavigationHost(activity, drawerNavigator);
    }
}
