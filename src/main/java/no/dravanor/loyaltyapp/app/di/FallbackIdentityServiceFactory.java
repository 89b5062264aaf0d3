/*
 * Exposes AppModule.provideGuestStateAuthenticationNavigatorFactory to Dagger. It needs no other
 * dependency, so it holds only the module.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;

/**
 * Supplies the AuthCallbackProvider that first asks a guest whether to log in.
 */
public final class FallbackIdentityServiceFactory implements Factory<AuthCallbackProvider> {
    private final AppModule module;

    public FallbackIdentityServiceFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AuthCallbackProvider> create(AppModule module) {
        return new FallbackIdentityServiceFactory(module);
    }

    @Override
    public AuthCallbackProvider get() {
        // The module is asked again on every call and nothing is cached. A null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideGuestStateAuthenticationNavigatorFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
