/*
 * Builds the drawer's ActionFilter for one activity. Each get takes the current Activity from its
 * provider and passes it to NavigationModule.provideActionFilter, so every call yields a new
 * filter keyed on that activity.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;

/**
 * Supplies the filter that checks the current activity's drawer item.
 */
public final class NavigationActivityFactory implements Factory<DrawerNavigator.ActionFilter> {
    private final NavigationModule module;
    private final Provider<Activity> activityProvider;

    public NavigationActivityFactory(NavigationModule module, Provider<Activity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<DrawerNavigator.ActionFilter> create(NavigationModule module, Provider<Activity> activityProvider) {
        return new NavigationActivityFactory(module, activityProvider);
    }

    @Override
    public DrawerNavigator.ActionFilter get() {
        // The activity is fetched when get runs, not in the constructor, so the filter uses
        // whichever Activity the provider returns at that moment; a null result throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideActionFilter(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
