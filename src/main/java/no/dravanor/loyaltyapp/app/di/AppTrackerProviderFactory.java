/*
 * Bridges AppCoreModule.provideAppTracker to a Dagger Factory: get() fetches a DmpTracker from
 * trackerProvider, passes it to the module and null-checks the result before returning it.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Supplies AppTracker. Each get() wraps whatever DmpTracker the provider returns in a new
 * AppTracker.
 */
public final class AppTrackerProviderFactory implements Factory<AppTracker> {
    /**
     * Set to true in the static block, so the constructor's null checks never throw; a null module
     * or provider surfaces as a NullPointerException on the first get().
     */
    private static final boolean assertionsOff;
    private final AppCoreModule module;
    private final Provider<DmpTracker> trackerProvider;

    static {
        assertionsOff = true;
    }

    public AppTrackerProviderFactory(AppCoreModule module, Provider<DmpTracker> trackerProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && trackerProvider == null) {
                throw new AssertionError();
            } else {
                this.trackerProvider = trackerProvider;
            }
        }
    }

    public static Factory<AppTracker> create(AppCoreModule module, Provider<DmpTracker> trackerProvider) {
        return new AppTrackerProviderFactory(module, trackerProvider);
    }

    @Override
    public AppTracker get() {
        return this.provideAppTracker();
    }

    public AppTracker provideAppTracker() {
        // The tracker is fetched before the module runs, so a failing tracker provider stops the
        // call before any AppTracker is made.
        return Preconditions.checkNotNull(this.module.provideAppTracker(this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
