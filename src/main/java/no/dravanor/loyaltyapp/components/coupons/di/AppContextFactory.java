/*
 * Hands the application Context stored in CouponsModule to the dependency graph on each get call,
 * and turns a null result into a NullPointerException instead of passing it on.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
    private final CouponsModule module;

    public AppContextFactory(CouponsModule module) {
        // Java asserts run only when assertions are enabled, so without them a null module shows
        // up only later, as a failure inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.getAppContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(CouponsModule module) {
        return new AppContextFactory(module);
    }
}
