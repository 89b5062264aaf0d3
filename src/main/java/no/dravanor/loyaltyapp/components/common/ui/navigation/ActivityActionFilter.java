/*
 * Marks a drawer item as checked when its action targets a given activity class:
 * DrawerNavigator.populateMenu calls accept for each action and passes the result to setChecked.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.action.ActivityNavigationAction;

/**
 * Simple activity-based drawer navigation item filter.
 */
public class ActivityActionFilter implements DrawerNavigator.ActionFilter {

    private Class<? extends Activity> activityClass;

    public ActivityActionFilter(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public boolean accept(NavigationAction action) {
        // Only activity-based actions can match; any other action type is never checked, and a
        // class is found by equals against each entry of the action's list.
        if (action instanceof ActivityNavigationAction) {
            for (Class activity : ((ActivityNavigationAction) action).getActivities()) {
                if (activity.equals(activityClass)) {
                    return true;
                }
            }
        }
        return false;
    }
}
