/*
 * Supplies the AppCompatActivity held by an ActivityHolder, asking the holder again on every get()
 * rather than keeping a copy of its own.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCompatProviderFactory implements Factory<android.support.v7.app.AppCompatActivity> {
    private static final boolean assertionsOff;
    private final ActivityHolder module;

    static {
        assertionsOff = true;
    }

    public AppCompatProviderFactory(ActivityHolder module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public static Factory<android.support.v7.app.AppCompatActivity> create(ActivityHolder module) {
        return new AppCompatProviderFactory(module);
    }

    @Override
    public android.support.v7.app.AppCompatActivity get() {
        return this.provideAppCompat();
    }

    public android.support.v7.app.AppCompatActivity provideAppCompat() {
        // If the holder returns null, checkNotNull throws NullPointerException with the message
        // shown instead of handing null to the caller.
        return Preconditions.checkNotNull(this.module.getAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
