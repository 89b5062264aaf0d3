/*
 * Produces the DrawerNavigator. It draws the item source, the selection listener and the filter
 * from their own providers and passes them to NavigationModule.provideDrawerNavigator. The three
 * inputs have the types that NavigationItemFactory, NavigationFactory and
 * NavigationActivityFactory supply, so one get here can run each of those in turn.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;

/**
 * Supplies the drawer.
 */
public final class NavigationRouterFactory implements Factory<DrawerNavigator> {
    private final NavigationModule module;
    private final Provider<DrawerNavigator.ActionProvider> actionProviderProvider;
    private final Provider<DrawerNavigator.ActionSelectionListener> selectionListenerProvider;
    private final Provider<DrawerNavigator.ActionFilter> actionFilterProvider;

    /**
     * Each of the four parameters is asserted non-null, but only when Java assertions are enabled.
     */
    public NavigationRouterFactory(NavigationModule module, Provider<DrawerNavigator.ActionProvider> actionProviderProvider, Provider<DrawerNavigator.ActionSelectionListener> selectionListenerProvider, Provider<DrawerNavigator.ActionFilter> actionFilterProvider) {
        assert module != null;
        this.module = module;
        assert actionProviderProvider != null;
        this.actionProviderProvider = actionProviderProvider;
        assert selectionListenerProvider != null;
        this.selectionListenerProvider = selectionListenerProvider;
        assert actionFilterProvider != null;
        this.actionFilterProvider = actionFilterProvider;
    }

    public static Factory<DrawerNavigator> create(NavigationModule module, Provider<DrawerNavigator.ActionProvider> actionProviderProvider, Provider<DrawerNavigator.ActionSelectionListener> selectionListenerProvider, Provider<DrawerNavigator.ActionFilter> actionFilterProvider) {
        return new NavigationRouterFactory(module, actionProviderProvider, selectionListenerProvider, actionFilterProvider);
    }

    @Override
    public DrawerNavigator get() {
        // Inputs are fetched in field order, item source first, so a failure while building the
        // items stops the listener and the filter from being created at all.
        return Preconditions.checkNotNull(this.module.provideDrawerNavigator(this.actionProviderProvider.get(), this.selectionListenerProvider.get(), this.actionFilterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
