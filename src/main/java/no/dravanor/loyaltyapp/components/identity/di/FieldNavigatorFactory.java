/*
 * Wraps IdentityViewModule.createButtonLabels as a raw-typed Dagger factory whose untyped get()
 * forwards to provideIdentity.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.FieldNavigator;

/**
 * Provides a FieldNavigator from IdentityViewModule.createButtonLabels with the current Context.
 * Nothing is cached here, so every get() calls the module again.
 */
public final class FieldNavigatorFactory implements Factory {
    private static final boolean assertionsOff = true;
    /**
     * identityModule is an IdentityViewModule, not the core module; contextProvider is read only
     * inside provideIdentity.
     */
    private final IdentityViewModule identityModule;
    private final Provider<Context> contextProvider;


    public FieldNavigatorFactory(IdentityViewModule identityModule, Provider<Context> contextProvider) {
        // assertionsOff is always true, so these checks never throw and null arguments are stored
        // as given.
        if (!assertionsOff && identityModule == null) {
            throw new AssertionError();
        }
        this.identityModule = identityModule;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    /**
     * Hands out the raw-typed instance as Factory<FieldNavigator> through an unchecked conversion,
     * which holds because provideIdentity returns a FieldNavigator.
     */
    public static Factory<FieldNavigator> create(IdentityViewModule identityModule,
                                                 Provider<Context> contextProvider) {
        return new FieldNavigatorFactory(identityModule, contextProvider);
    }

    @Override
    public Object get() {
        return provideIdentity();
    }

    /**
     * Resolves the Context anew on every call, so the navigator is built against whatever Context
     * the provider yields at that moment.
     */
    public FieldNavigator provideIdentity() {
        // A null from the module throws NullPointerException here with this message.
        return Preconditions.checkNotNull(identityModule.createButtonLabels(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
