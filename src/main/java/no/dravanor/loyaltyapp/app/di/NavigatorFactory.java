/*
 * Builds the NavigationHost that installs a DrawerNavigator into an AppCompatActivity. Both are
 * fetched from providers when get runs and passed to NavigationModule.provideNavigationHost.
 */
package no.dravanor.loyaltyapp.app.di;

import android.support.v7.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;

/**
 * Supplies the NavigationHost that puts the drawer into the activity.
 */
public final class NavigatorFactory implements Factory<NavigationHost> {
    private final NavigationModule module;
    /**
     * Typed as AppCompatActivity, unlike the plain Activity the other navigation factories take,
     * because provideNavigationHost requires AppCompat.
     */
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<DrawerNavigator> drawerNavigatorProvider;

    public NavigatorFactory(NavigationModule module, Provider<AppCompatActivity> activityProvider, Provider<DrawerNavigator> drawerNavigatorProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert drawerNavigatorProvider != null;
        this.drawerNavigatorProvider = drawerNavigatorProvider;
    }

    public static Factory<NavigationHost> create(NavigationModule module, Provider<AppCompatActivity> activityProvider, Provider<DrawerNavigator> drawerNavigatorProvider) {
        return new NavigatorFactory(module, activityProvider, drawerNavigatorProvider);
    }

    @Override
    public NavigationHost get() {
        // A DrawerNavigator is requested on every call, so two hosts built here share a drawer
        // only if the provider returns the same instance; a null host throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideNavigationHost(this.activityProvider.get(), this.drawerNavigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
