/*
 * Supplies the DmpTracker by fetching a Context and a DmpClient from providers and passing both to
 * AppCoreModule.provideDmpTracker. The opening hours, shops, push, refer-a-friend and version
 * check setups all take a DmpTracker, so how often this runs depends on how the graph scopes it.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Supplies the DMP tracker built from the application context and the DMP client.
 */
public final class TrackerFactory implements Factory<DmpTracker> {
    private final AppCoreModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DmpClient> dmpClientProvider;

    public TrackerFactory(AppCoreModule module, Provider<Context> contextProvider, Provider<DmpClient> dmpClientProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dmpClientProvider != null;
        this.dmpClientProvider = dmpClientProvider;
    }

    public static Factory<DmpTracker> create(AppCoreModule module, Provider<Context> contextProvider, Provider<DmpClient> dmpClientProvider) {
        return new TrackerFactory(module, contextProvider, dmpClientProvider);
    }

    @Override
    public DmpTracker get() {
        // The Context is fetched before the client; a null tracker throws NullPointerException
        // with the message shown instead of reaching the analytics wrappers.
        return Preconditions.checkNotNull(this.module.provideDmpTracker(this.contextProvider.get(), this.dmpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
