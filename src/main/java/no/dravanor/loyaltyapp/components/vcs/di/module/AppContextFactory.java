/*
 * Supplies the application context that VcsAppModule captured when it was constructed.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class AppContextFactory implements Factory<Context> {
    private final VcsAppModule module;

    public AppContextFactory(VcsAppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(VcsAppModule module) {
        return new AppContextFactory(module);
    }

    @Override
    public Context get() {
        // Returns the same context object on every call; this factory itself does no caching.
        Context context = this.module.provideContext();
        if (context != null) {
            return context;
        }
        // Turns a null context into an immediate NullPointerException.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
