/*
 * Binds one AppCompatActivity to a DrawerNavigator and forwards activity-level calls to it.
 * setContentLayout inflates the drawer around the given layout and, unless the Builder turned
 * tintReset off, clears the item icon tint. setupToolbar looks the toolbar up among the activity's
 * views, so it belongs after setContentLayout when the toolbar is part of that layout.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class NavigationHost {

    DrawerNavigator navigator;
    android.support.v7.app.AppCompatActivity activity;
    boolean tintReset;

    public NavigationHost(android.support.v7.app.AppCompatActivity activity, DrawerNavigator navigator) {
        this.navigator = navigator;
        this.activity = activity;

        // By default the icon tint is cleared so icons keep their own colors
        tintReset = true;
    }

    public void refresh() {
        populateMenu();
    }

    public final void setContentLayout(int contentLayout) {
        navigator.attachTo(activity, contentLayout);
        if (tintReset) {
            navigator.clearIconTint();
        }
    }

    /**
     * Returns true only for the home button, after opening the drawer, so the activity can fall
     * back to its own handling for any other item.
     */
    public boolean handleOptionsItem(MenuItem item) {
        return navigator.onHomeItemSelected(item);
    }

    public void populateMenu() {
        navigator.populateMenu();
    }

    public final void setupToolbar(int toolbarId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);

        activity.setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = activity.getSupportActionBar();

        navigator.setupActionBar(actionBar);
    }


    public static class Builder {

        private final NavigationHost host;

        public Builder(android.support.v7.app.AppCompatActivity activity, DrawerNavigator navigator) {
            host = new NavigationHost(activity, navigator);
        }

        public Builder setTintReset(boolean tintReset) {
            host.tintReset = tintReset;
            return this;
        }

        public NavigationHost build() {
            return host;
        }
    }
}
