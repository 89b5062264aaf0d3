/*
 * Gives the push component its PushDependencies. It fetches the UriMapper and the DmpTracker from
 * providers and passes them to PusherModule.providePushDependencies. Nothing is cached, so every
 * call rebuilds the dependencies.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;

/**
 * Supplies what the push component needs from the app.
 */
public final class PusherFactory implements Factory<PushDependencies> {
    private final PusherModule module;
    private final Provider<UriMapper> uriMapperProvider;
    private final Provider<DmpTracker> trackerProvider;

    /**
     * The providers are stored without being called, so neither the mapper nor the tracker is
     * built until get first runs.
     */
    public PusherFactory(PusherModule module, Provider<UriMapper> uriMapperProvider, Provider<DmpTracker> trackerProvider) {
        assert module != null;
        this.module = module;
        assert uriMapperProvider != null;
        this.uriMapperProvider = uriMapperProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<PushDependencies> create(PusherModule module, Provider<UriMapper> uriMapperProvider, Provider<DmpTracker> trackerProvider) {
        return new PusherFactory(module, uriMapperProvider, trackerProvider);
    }

    @Override
    public PushDependencies get() {
        // Each call builds new PushDependencies; a null from the module throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.providePushDependencies(this.uriMapperProvider.get(), this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
