/*
 * Supplies a LayoutInflater for the bound Context by calling IdentityModule.provideLayoutInflater
 * on each get.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutInflaterFactory implements Factory<LayoutInflater> {
    private final IdentityModule module;

    private final Provider<Context> contextProvider;

    public LayoutInflaterFactory(
            IdentityModule module, Provider<Context> contextProvider) {
        // Enforced only when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LayoutInflater get() {
        return provideLayoutInflater();
    }

    public static Factory<LayoutInflater> create(
            IdentityModule module, Provider<Context> contextProvider) {
        return new LayoutInflaterFactory(module, contextProvider);
    }

    public LayoutInflater provideLayoutInflater() {
        // The Context is resolved at call time, so a provider that returns different contexts
        // yields inflaters bound to each of them.
        LayoutInflater result = module.provideLayoutInflater(contextProvider.get());
        // A null result raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
