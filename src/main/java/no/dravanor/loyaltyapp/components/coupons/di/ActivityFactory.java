/*
 * Hands the ActivityModule's activity out as a Provider<Activity>, re-reading it on every get and
 * throwing NullPointerException if the module returns null.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        // Checked only with assertions enabled; otherwise a null module fails on the first get.
        assert module != null;
        this.module = module;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
