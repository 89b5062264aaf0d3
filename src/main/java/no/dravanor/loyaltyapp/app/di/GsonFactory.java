/*
 * Hands Dagger the Gson instance from AppCoreModule.provideGson and takes no inputs of its own.
 */
package no.dravanor.loyaltyapp.app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson that RefreshTokenApi parses with.
 */
public final class GsonFactory implements Factory<Gson> {
    private final AppCoreModule module;

    public GsonFactory(AppCoreModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Gson> create(AppCoreModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        // Calls provideGson on every get(), so whether one Gson is shared depends on that method.
        // A null return throws here.
        return Preconditions.checkNotNull(this.module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
