/*
 * Supplies an Activity by asking the held module for it on each get call. A null answer is
 * rejected, so callers always receive an Activity or an exception.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final ActivityHolder module;

    public ActivityFactory(ActivityHolder module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity();
    }

    public static Factory<Activity> create(ActivityHolder module) {
        return new ActivityFactory(module);
    }

    public Activity provideActivity() {
        Activity result = module.getActivity();
        // When the module returns null, this throws NullPointerException with the message below,
        // so a null never reaches the injection site.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
