/*
 * Hands the graph a Context taken from AppCoreModule; get() forwards to provideContext, which asks
 * the module and null-checks the answer.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application as a Context. Every get() returns the same object held by AppCoreModule.
 */
public final class ContextProviderFactory implements Factory<Context> {
    /**
     * Always true, so the constructor never raises AssertionError; a null module is stored and
     * only fails when get() calls provideContext on it.
     */
    private static final boolean assertionsOff;
    private final AppCoreModule module;

    static {
        assertionsOff = true;
    }

    public ContextProviderFactory(AppCoreModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static Factory<Context> create(AppCoreModule module) {
        return new ContextProviderFactory(module);
    }

    @Override
    public Context get() {
        return this.provideContext();
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
