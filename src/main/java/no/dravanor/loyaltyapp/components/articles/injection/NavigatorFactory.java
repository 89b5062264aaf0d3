/*
 * Dagger factory for NavigationHost. Each get() reads a Config, and ActivityModule.getNavigator
 * uses that Config's main navigator factory to build one for its activity.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;

public final class NavigatorFactory implements Factory<NavigationHost> {
    private final ActivityModule activityModule;
    private final Provider<Config> configProvider;

    public NavigatorFactory(ActivityModule activityModule, Provider<Config> configProvider) {
        assert activityModule != null;
        this.activityModule = activityModule;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<NavigationHost> create(ActivityModule activityModule, Provider<Config> configProvider) {
        return new NavigatorFactory(activityModule, configProvider);
    }

    @Override
    public NavigationHost get() {
        return provideNavigator();
    }

    public NavigationHost provideNavigator() {
        // Not cached, so each injection gets the NavigationHost from a fresh create call. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(activityModule.getNavigator(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
