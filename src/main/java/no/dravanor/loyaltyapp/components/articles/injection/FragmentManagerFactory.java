/*
 * Dagger factory that returns the null-checked support FragmentManager of the activity held by
 * ActivityModule; it takes no Config or other input.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
    private final ActivityModule activityModule;

    public FragmentManagerFactory(ActivityModule activityModule) {
        assert activityModule != null;
        this.activityModule = activityModule;
    }

    public static Factory<FragmentManager> create(ActivityModule activityModule) {
        return new FragmentManagerFactory(activityModule);
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager();
    }

    public FragmentManager provideFragmentManager() {
        // Fetched from the activity on every call rather than stored here. A null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(activityModule.getSupportFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
