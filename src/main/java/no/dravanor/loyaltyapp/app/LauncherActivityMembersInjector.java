/*
 * MembersInjector for LauncherActivity. It holds one provider per injected field, and on
 * injectMembers it takes a value from each provider and writes it into the activity's
 * package-private field. Null providers are caught only by asserts, which run only when assertions
 * are enabled. A null activity always throws NullPointerException. create is a static shorthand
 * for the constructor.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Sets each injected field of LauncherActivity from its provider.
 */
public final class LauncherActivityMembersInjector implements MembersInjector<LauncherActivity> {
    private final Provider<AppTracker> appTrackerProvider;
    private final Provider<Refreshable> postLogoutOperationProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<IdentityListener> postAuthenticationOperationProvider;

    /**
     * Each provider must be non-null. With assertions disabled, a null one shows up only at
     * injection time, as a NullPointerException from get.
     */
    public LauncherActivityMembersInjector(Provider<AppTracker> appTrackerProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<SessionManager> sessionManagerProvider, Provider<IdentityListener> postAuthenticationOperationProvider) {
        assert appTrackerProvider != null;
        this.appTrackerProvider = appTrackerProvider;
        assert postLogoutOperationProvider != null;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert postAuthenticationOperationProvider != null;
        this.postAuthenticationOperationProvider = postAuthenticationOperationProvider;
    }

    public static MembersInjector<LauncherActivity> create(Provider<AppTracker> appTrackerProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<SessionManager> sessionManagerProvider, Provider<IdentityListener> postAuthenticationOperationProvider) {
        return new LauncherActivityMembersInjector(appTrackerProvider, postLogoutOperationProvider, sessionManagerProvider, postAuthenticationOperationProvider);
    }

    @Override
    public void injectMembers(LauncherActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every field is filled before onCreate continues. onCreate reads appTracker,
        // sessionManager and postAuthenticationOperation right after injection, and would throw
        // NullPointerException if any were left unset. Each get happens on every injection, so a
        // new launcher instance receives whatever its providers return at that moment.
        instance.appTracker = appTrackerProvider.get();
        instance.postLogoutOperation = postLogoutOperationProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.postAuthenticationOperation = postAuthenticationOperationProvider.get();
    }
}
