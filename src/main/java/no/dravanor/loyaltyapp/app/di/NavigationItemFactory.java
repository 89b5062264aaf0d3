/*
 * Yields the drawer's items. It asks the AppIdentity from its provider for its ActionProvider,
 * going through NavigationModule.provideActionProvider.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;

/**
 * Supplies the drawer items.
 */
public final class NavigationItemFactory implements Factory<DrawerNavigator.ActionProvider> {
    private final NavigationModule module;
    /**
     * AppIdentity is only reached through this provider when get runs, so the items come from
     * whichever identity the provider returns at the moment the drawer is built.
     */
    private final Provider<AppIdentity> appIdentityProvider;

    public NavigationItemFactory(NavigationModule module, Provider<AppIdentity> appIdentityProvider) {
        assert module != null;
        this.module = module;
        assert appIdentityProvider != null;
        this.appIdentityProvider = appIdentityProvider;
    }

    public static Factory<DrawerNavigator.ActionProvider> create(NavigationModule module, Provider<AppIdentity> appIdentityProvider) {
        return new NavigationItemFactory(module, appIdentityProvider);
    }

    @Override
    public DrawerNavigator.ActionProvider get() {
        // A null ActionProvider from the identity is rejected here with a NullPointerException
        // instead of being handed on to DrawerNavigator.
        return Preconditions.checkNotNull(this.module.provideActionProvider(this.appIdentityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
