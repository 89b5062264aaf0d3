/*
 * Dagger MembersInjector that sets WebActivity's appTracker from its provider. A null activity
 * always throws NullPointerException. A null provider is caught only by the constructor's assert,
 * when assertions are enabled.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected field of WebActivity from its provider.
 */
public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
    private final Provider<AppTracker> appTrackerProvider;

    public WebActivityMembersInjector(Provider<AppTracker> appTrackerProvider) {
        assert appTrackerProvider != null;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<WebActivity> create(Provider<AppTracker> appTrackerProvider) {
        return new WebActivityMembersInjector(appTrackerProvider);
    }

    @Override
    public void injectMembers(WebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get on every injection; sharing depends on the provider's scope.
        instance.appTracker = appTrackerProvider.get();
    }
}
