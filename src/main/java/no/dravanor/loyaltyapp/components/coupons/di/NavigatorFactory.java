/*
 * Supplies a NavigationHost by reading an AppCompatActivity and a CouponsConfig from their
 * providers and passing both to NavigationModule.provideNavigator, which it can call because it is
 * in the same package. Nothing is cached: each get asks both providers and the module again.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;

public final class NavigatorFactory implements Factory<NavigationHost> {
    private final NavigationModule module;
    private final Provider<AppCompatActivity> appCompatActivityProvider;
    private final Provider<CouponsConfig> configProvider;

    public NavigatorFactory(
            NavigationModule module,
            Provider<AppCompatActivity> appCompatActivityProvider,
            Provider<CouponsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert appCompatActivityProvider != null;
        this.appCompatActivityProvider = appCompatActivityProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<NavigationHost> create(
            NavigationModule module,
            Provider<AppCompatActivity> appCompatActivityProvider,
            Provider<CouponsConfig> configProvider) {
        return new NavigatorFactory(module, appCompatActivityProvider, configProvider);
    }

    @Override
    public NavigationHost get() {
        // The activity provider is queried before the config provider; a null NavigationHost from
        // the config's delegate factory surfaces as NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideNavigator(appCompatActivityProvider.get(), configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
