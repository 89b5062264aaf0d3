/*
 * Dagger factory for AppIdentity. Each get takes a SessionManager from its provider and calls
 * AppCoreModule.provideAppIdentity, which constructs a new AppIdentity. Two calls here therefore
 * give two objects, each with its own drawer mask. A null result throws NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Supplies the AppIdentity that AppCoreModule builds around the session manager.
 */
public final class AppFactory implements Factory<AppIdentity> {
    private final AppCoreModule module;
    private final Provider<SessionManager> sessionManagerProvider;

    public AppFactory(AppCoreModule module, Provider<SessionManager> sessionManagerProvider) {
        assert module != null;
        this.module = module;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static Factory<AppIdentity> create(AppCoreModule module, Provider<SessionManager> sessionManagerProvider) {
        return new AppFactory(module, sessionManagerProvider);
    }

    @Override
    public AppIdentity get() {
        return Preconditions.checkNotNull(this.module.provideAppIdentity(this.sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
