/*
 * Assembles the listener that reacts to drawer selections. It fetches the activity, the
 * SessionManager and the AuthCallback from their providers and hands all three to
 * NavigationModule.provideActionSelectionListener, which wraps them in a NavigationInterceptor.
 * Every get makes a new listener and asks each provider again, so whether those inputs are shared
 * depends on whoever supplies the providers.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerNavigator;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Supplies what runs when a drawer item is chosen.
 */
public final class NavigationFactory implements Factory<DrawerNavigator.ActionSelectionListener> {
    private final NavigationModule module;
    private final Provider<Activity> activityProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AuthCallback> authCallbackProvider;

    /**
     * The providers are stored without being called; none is queried until get, so the listener
     * can only be built once the activity and session are available. The asserts only fire when
     * assertions are enabled.
     */
    public NavigationFactory(NavigationModule module, Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider, Provider<AuthCallback> authCallbackProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert authCallbackProvider != null;
        this.authCallbackProvider = authCallbackProvider;
    }

    public static Factory<DrawerNavigator.ActionSelectionListener> create(NavigationModule module, Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider, Provider<AuthCallback> authCallbackProvider) {
        return new NavigationFactory(module, activityProvider, sessionManagerProvider, authCallbackProvider);
    }

    @Override
    public DrawerNavigator.ActionSelectionListener get() {
        // Arguments are fetched left to right: the activity, then the session manager, then the
        // auth callback. If one provider throws, the later ones are never called.
        return Preconditions.checkNotNull(this.module.provideActionSelectionListener(this.activityProvider.get(), this.sessionManagerProvider.get(), this.authCallbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
