/*
 * Dagger factory for the post-authentication IdentityListener. It takes an AppIdentity from its
 * provider and passes it through AppModule.providePostAuthenticationOperation, which returns that
 * same object, so the listener is exactly the AppIdentity the provider yields. A null result
 * throws NullPointerException; the constructor checks are asserts.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppIdentity;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;

/**
 * Supplies the post-authentication operation.
 */
public final class AppAuthFactory implements Factory<IdentityListener> {
    private final AppModule module;
    private final Provider<AppIdentity> appIdentityProvider;

    public AppAuthFactory(AppModule module, Provider<AppIdentity> appIdentityProvider) {
        assert module != null;
        this.module = module;
        assert appIdentityProvider != null;
        this.appIdentityProvider = appIdentityProvider;
    }

    public static Factory<IdentityListener> create(AppModule module, Provider<AppIdentity> appIdentityProvider) {
        return new AppAuthFactory(module, appIdentityProvider);
    }

    @Override
    public IdentityListener get() {
        return Preconditions.checkNotNull(this.module.providePostAuthenticationOperation(this.appIdentityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
