/*
 * Provides a ProfileFragmentManager tied to an Activity: on each get() it fetches the Activity
 * from its provider and passes it to RegistrationModule.createProfileManager, turning a null
 * result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;

public final class ProfileManagerFactory implements Factory {
    private final RegistrationModule module;
    private final Provider<Activity> activityProvider;

    public ProfileManagerFactory(RegistrationModule module, Provider<Activity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<ProfileFragmentManager> create(RegistrationModule module, Provider<Activity> activityProvider) {
        return new ProfileManagerFactory(module, activityProvider);
    }

    /**
     * The Activity is looked up at call time, not at construction, so the manager is built for
     * whichever Activity the provider yields at that moment.
     */
    public ProfileFragmentManager provideProfileManager() {
        return Preconditions.checkNotNull(module.createProfileManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideProfileManager();
    }
}
