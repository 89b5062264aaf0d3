package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the application Context that IdentityCoreModule captured in its constructor, so every
 * get() returns that same object.
 */
public final class ContextFactory implements Factory {
    private static final boolean assertionsOff = true;
    private final IdentityCoreModule identityModule;


    public ContextFactory(IdentityCoreModule identityModule) {
        // assertionsOff is always true, so this check never throws.
        if (!assertionsOff && identityModule == null) {
            throw new AssertionError();
        }
        this.identityModule = identityModule;
    }

    public static Factory<Context> create(IdentityCoreModule identityModule) {
        return new ContextFactory(identityModule);
    }

    @Override
    public Object get() {
        return provideContext();
    }

    public Context provideContext() {
        // Throws NullPointerException with this message if getContext() returns null.
        return Preconditions.checkNotNull(identityModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
