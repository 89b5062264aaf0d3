/*
 * Starts NavigationActionBuilder chains preset with the destination activities and, for
 * createWithFlags, extra intent flags; callers must still set label and icon resources before
 * build succeeds.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;

/**
 * Provides a way to quickly create a single navigation action definition.
 */
public class NavigationActionFactory {

    public NavigationActionBuilder createWithFlags(int clearFlags,
                                                   Class<? extends Activity>... activities) {
        return new NavigationActionBuilder().setActivities(activities).setFlags(clearFlags);
    }

    public NavigationActionBuilder create(Class<? extends Activity>... activities) {
        return new NavigationActionBuilder().setActivities(activities);
    }
}
