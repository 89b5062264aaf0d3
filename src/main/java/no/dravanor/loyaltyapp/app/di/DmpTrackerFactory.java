/*
 * Lets Dagger build the DmpClient by calling DmpModule.provideDmpClient with an OkHttpClient
 * resolved from its provider at get() time.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import okhttp3.OkHttpClient;

/**
 * Supplies the DMP client (address, HTTP client, token).
 */
public final class DmpTrackerFactory implements Factory<DmpClient> {
    private final DmpModule module;
    private final Provider<OkHttpClient> httpClientProvider;

    public DmpTrackerFactory(DmpModule module, Provider<OkHttpClient> httpClientProvider) {
        assert module != null;
        this.module = module;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    public static Factory<DmpClient> create(DmpModule module, Provider<OkHttpClient> httpClientProvider) {
        return new DmpTrackerFactory(module, httpClientProvider);
    }

    @Override
    public DmpClient get() {
        // Each call fetches the HTTP client again and builds a new DmpClient. A null from the
        // module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideDmpClient(this.httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
