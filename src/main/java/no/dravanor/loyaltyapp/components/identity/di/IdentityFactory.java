/*
 * Supplies an IdentityListener by passing the LoginConfig from its provider to
 * IdentityCoreModule.getSettings, rechecking the result for null on each get().
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public final class IdentityFactory implements Factory<IdentityListener> {

    private final IdentityCoreModule module;
    private final Provider<LoginConfig> loginConfigProvider;

    public IdentityFactory(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    @Override
    public IdentityListener get() {
        return provideIdentity();
    }

    /**
     * Equivalent to calling the constructor; callers that want one shared IdentityListener must
     * wrap the returned factory in a caching provider, because this one calls the module on each
     * request.
     */
    public static Factory<IdentityListener> create(
            IdentityCoreModule module,
            Provider<LoginConfig> loginConfigProvider) {
        return new IdentityFactory(module, loginConfigProvider);
    }

    public IdentityListener provideIdentity() {
        // The config provider is called on every get(), never at construction.
        return dagger.internal.Preconditions.checkNotNull(
                module.getSettings(loginConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
