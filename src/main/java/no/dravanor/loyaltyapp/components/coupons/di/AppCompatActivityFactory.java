/*
 * Exposes ActivityModule's activity typed as AppCompatActivity, so it can feed providers of that
 * type, like the one NavigatorFactory takes; each get re-reads the module and throws
 * NullPointerException on null.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCompatActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityModule module;

    public AppCompatActivityFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AppCompatActivity> create(ActivityModule module) {
        return new AppCompatActivityFactory(module);
    }

    @Override
    public AppCompatActivity get() {
        return Preconditions.checkNotNull(
                module.getAppCompatActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
