/*
 * Dagger factory that asks NetworkModule for a Gson on each get() and rejects null.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Gson> create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    public Gson provideGson() {
        // NetworkModule builds a new Gson per call, so two get() calls return two instances with
        // the same settings.
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
