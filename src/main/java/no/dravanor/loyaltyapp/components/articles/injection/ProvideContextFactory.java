/*
 * Returns the application context held by ArticlesModule on each get(). It is the same object
 * every time, captured once when the module was built.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    private final ArticlesModule module;
    private static final boolean assertionsOff;

    static {
        // True, so a null module passes the constructor and fails only in provideContext.
        assertionsOff = true;
    }

    public ProvideContextFactory(ArticlesModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    @Override
    public Context get() {
        return this.provideContext();
    }

    public static Factory<Context> create(ArticlesModule module) {
        return new ProvideContextFactory(module);
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
