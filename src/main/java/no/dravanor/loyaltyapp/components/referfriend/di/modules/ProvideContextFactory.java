/*
 * Exposes the Context held by ReferFriendAppModule to the graph. Each get() returns whatever the
 * module stored at construction, which is the Application's getApplicationContext() result.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    private static final boolean assertionsOff;
    private final ReferFriendAppModule module;

    public ProvideContextFactory(ReferFriendAppModule module) {
        // Inert while assertionsOff is true. A null module fails only at get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // A null from the module, such as a null application context, throws here rather than
        // later where the context is used.
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ReferFriendAppModule module) {
        return new ProvideContextFactory(module);
    }

    static {
        assertionsOff = true;
    }
}
