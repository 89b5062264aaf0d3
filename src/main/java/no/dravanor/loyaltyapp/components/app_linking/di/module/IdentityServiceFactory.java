/*
 * Supplies SessionManager by reading the AppLinking from appProvider and passing it to
 * AppLinkingModule.provideIdentityService, which returns app.sessionManager(). A null reply throws
 * NullPointerException with the given message, so callers never receive null.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class IdentityServiceFactory implements dagger.internal.Factory<SessionManager> {
    private final AppLinkingModule module;
    private final javax.inject.Provider<AppLinking> appProvider;

    public IdentityServiceFactory(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        // These asserts run only when assertions are enabled; a null argument otherwise goes
        // unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static dagger.internal.Factory<SessionManager> create(AppLinkingModule module, javax.inject.Provider<AppLinking> appProvider) {
        return new IdentityServiceFactory(module, appProvider);
    }

    /**
     * Calls appProvider.get() on every get; this factory keeps no result.
     */
    public SessionManager get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideIdentityService(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
