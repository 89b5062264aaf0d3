/*
 * Dagger MembersInjector that copies an AppTracker from its provider into HomeWebActivity's
 * package-private field. injectMembers always throws NullPointerException for a null activity. The
 * constructor's null check is an assert and runs only when assertions are enabled.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of HomeWebActivity from its provider.
 */
public final class HomeWebActivityMembersInjector implements MembersInjector<HomeWebActivity> {
    private final Provider<AppTracker> appTrackerProvider;

    public HomeWebActivityMembersInjector(Provider<AppTracker> appTrackerProvider) {
        assert appTrackerProvider != null;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<HomeWebActivity> create(Provider<AppTracker> appTrackerProvider) {
        return new HomeWebActivityMembersInjector(appTrackerProvider);
    }

    @Override
    public void injectMembers(HomeWebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every injection, so whether screens share one tracker depends on
        // that provider.
        instance.appTracker = appTrackerProvider.get();
    }
}
