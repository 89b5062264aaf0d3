/*
 * Dagger factory that returns the activity stored in an ActivityHolder. get throws
 * NullPointerException with a message if the holder was made with a null activity. The constructor
 * checks the holder only through an assert.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity the holder was made with.
 */
public final class ActivityFactory implements Factory<Activity> {
    private final ActivityHolder module;

    public ActivityFactory(ActivityHolder module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Activity> create(ActivityHolder module) {
        return new ActivityFactory(module);
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
