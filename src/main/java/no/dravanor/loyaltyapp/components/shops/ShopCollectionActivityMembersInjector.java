/*
 * The activity's Dagger component calls injectMembers with the activity; each call asks every
 * provider for a value and writes it into the matching package-private field. create is the
 * factory for a ready injector; it only stores the four providers.
 */
package no.dravanor.loyaltyapp.components.shops;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.shops.settings.ShopsSettings;

/**
 * Dagger members injector that fills the activity's package-private fields from providers.
 */
public final class ShopCollectionActivityMembersInjector implements MembersInjector<ShopCollectionActivity> {
    private final Provider<NavigationHost> navigatorProvider;
    private final Provider<ActivityContext> activityContextProvider;
    private final Provider<ShopListAdapter> adapterProvider;
    private final Provider<ShopsSettings> shopsSettingsProvider;

    public ShopCollectionActivityMembersInjector(Provider<NavigationHost> navigatorProvider, Provider<ActivityContext> activityContextProvider, Provider<ShopListAdapter> adapterProvider, Provider<ShopsSettings> shopsSettingsProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, in injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert shopsSettingsProvider != null;
        this.shopsSettingsProvider = shopsSettingsProvider;
    }

    public static MembersInjector<ShopCollectionActivity> create(Provider<NavigationHost> navigatorProvider, Provider<ActivityContext> activityContextProvider, Provider<ShopListAdapter> adapterProvider, Provider<ShopsSettings> shopsSettingsProvider) {
        return new ShopCollectionActivityMembersInjector(navigatorProvider, activityContextProvider, adapterProvider, shopsSettingsProvider);
    }

    @Override
    public void injectMembers(ShopCollectionActivity instance) {
        // A null activity fails with this message before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked on every injection, so whether the activity gets a new or a
        // shared instance depends on how that provider is bound.
        instance.navigator = navigatorProvider.get();
        instance.activityContext = activityContextProvider.get();
        instance.adapter = adapterProvider.get();
        instance.shopsSettings = shopsSettingsProvider.get();
    }
}
