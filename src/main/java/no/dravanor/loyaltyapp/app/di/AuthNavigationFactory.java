/*
 * Lets Dagger get an AuthCallback on demand. get() pulls the current Activity and an
 * AuthCallbackProvider from their providers and passes both to
 * NavigationModule.provideAuthCallback.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;

/**
 * Supplies the login prompt for this activity.
 */
public final class AuthNavigationFactory implements Factory<AuthCallback> {
    private final NavigationModule module;
    private final Provider<Activity> activityProvider;
    private final Provider<AuthCallbackProvider> authCallbackProviderProvider;

    public AuthNavigationFactory(NavigationModule module, Provider<Activity> activityProvider, Provider<AuthCallbackProvider> authCallbackProviderProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // and fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert authCallbackProviderProvider != null;
        this.authCallbackProviderProvider = authCallbackProviderProvider;
    }

    public static Factory<AuthCallback> create(NavigationModule module, Provider<Activity> activityProvider, Provider<AuthCallbackProvider> authCallbackProviderProvider) {
        return new AuthNavigationFactory(module, activityProvider, authCallbackProviderProvider);
    }

    @Override
    public AuthCallback get() {
        // No result is cached, so every call asks both providers again and builds a fresh
        // callback. A null from the module throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideAuthCallback(this.activityProvider.get(), this.authCallbackProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
