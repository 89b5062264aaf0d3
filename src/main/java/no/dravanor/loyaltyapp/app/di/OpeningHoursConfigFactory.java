/*
 * Creates the opening hours component's Config. It fetches the DmpTracker, the
 * NavigationHostFactory and the OkHttpClient from providers and passes them to
 * OpeningHoursModule.provideOpeningHoursConfig. The config is rebuilt on every get, so each call
 * wraps the tracker in a new analytics object and reads the base URL again.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import okhttp3.OkHttpClient;

/**
 * Supplies the opening hours component's Config.
 */
public final class OpeningHoursConfigFactory implements Factory<Config> {
    /**
     * OpeningHoursModule has no fields, so this single instance can back every call without shared
     * state.
     */
    private final OpeningHoursModule module;
    private final Provider<DmpTracker> trackerProvider;
    private final Provider<NavigationHostFactory> navigationHostFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public OpeningHoursConfigFactory(OpeningHoursModule module, Provider<DmpTracker> trackerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert navigationHostFactoryProvider != null;
        this.navigationHostFactoryProvider = navigationHostFactoryProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static Factory<Config> create(OpeningHoursModule module, Provider<DmpTracker> trackerProvider, Provider<NavigationHostFactory> navigationHostFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new OpeningHoursConfigFactory(module, trackerProvider, navigationHostFactoryProvider, okHttpClientProvider);
    }

    @Override
    public Config get() {
        // A null Config from the module throws NullPointerException with the message shown instead
        // of reaching the component.
        return Preconditions.checkNotNull(this.module.provideOpeningHoursConfig(this.trackerProvider.get(), this.navigationHostFactoryProvider.get(), this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
