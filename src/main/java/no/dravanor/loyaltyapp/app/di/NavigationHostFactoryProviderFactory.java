/*
 * Returns the NavigationHostFactory that AppCoreModule.provideNavigator creates, the same type the
 * shops and opening hours configs take to give their activities a drawer.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;

/**
 * Supplies the factory that gives each activity its drawer.
 */
public final class NavigationHostFactoryProviderFactory implements Factory<NavigationHostFactory> {
    private final AppCoreModule module;

    public NavigationHostFactoryProviderFactory(AppCoreModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<NavigationHostFactory> create(AppCoreModule module) {
        return new NavigationHostFactoryProviderFactory(module);
    }

    @Override
    public NavigationHostFactory get() {
        // Each call goes back to the module, so whether the same factory comes back every time is
        // up to provideNavigator; a null result throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
