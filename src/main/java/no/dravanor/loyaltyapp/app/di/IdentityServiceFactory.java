/*
 * Exposes AppModule.provideAuthenticationNavigatorFactory to Dagger, with the module as its only
 * dependency.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;

/**
 * Supplies the AuthCallbackProvider that opens the login screen.
 */
public final class IdentityServiceFactory implements Factory<AuthCallbackProvider> {
    private final AppModule module;

    public IdentityServiceFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AuthCallbackProvider> create(AppModule module) {
        return new IdentityServiceFactory(module);
    }

    @Override
    public AuthCallbackProvider get() {
        // Unlike the guest-state factory beside it, this one returns the provider that opens the
        // login screen directly. Each get() asks the module again and turns a null into a
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.provideAuthenticationNavigatorFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
