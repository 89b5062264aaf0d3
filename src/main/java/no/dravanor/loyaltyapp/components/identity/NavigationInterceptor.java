/*
 * Sits between the drawer navigator and the chosen action. Activity actions whose getFlagged is
 * true are blocked when the session manager reports no session, and their intent goes to the auth
 * callback instead of being launched. All other actions launch directly.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationAction;
import no.dravanor.loyaltyapp.components.common.ui.navigation.action.ActivityNavigationAction;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public class NavigationInterceptor implements DrawerNavigator.ActionSelectionListener {
    private Activity activity;
    private SessionManager identity;
    private AuthCallback handler;

    public NavigationInterceptor(Activity activity, SessionManager identity, AuthCallback handler) {
        this.activity = activity;
        this.identity = identity;
        this.handler = handler;
    }

    @Override
    public void onActionSelected(NavigationAction action) {
        if (action instanceof ActivityNavigationAction) {
            ActivityNavigationAction activityAction = (ActivityNavigationAction) action;
            // A null session means nobody is logged in; non-activity actions never reach this
            // check.
            if (activityAction.getFlagged() && identity.getSession() == null) {
                // With LoginRequiredHandler, onComplete reads the stored intent, so handleIntent
                // must come first.
                handler.handleIntent(activityAction.createIntent(activity));
                handler.onComplete();
                return;
            }
        }
        action.launch(activity);
    }
}
