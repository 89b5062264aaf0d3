package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;

/**
 * Supplies the factory that gives each activity its drawer.
 */
public final class NavigationFactory2 implements Factory<NavigationHostFactory> {
    private final AppModule2 module;

    public NavigationFactory2(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<NavigationHostFactory> create(AppModule2 module) {
        return new NavigationFactory2(module);
    }

    @Override
    public NavigationHostFactory get() {
        return Preconditions.checkNotNull(this.module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
